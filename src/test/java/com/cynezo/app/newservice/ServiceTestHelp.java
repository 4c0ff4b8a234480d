package com.cynezo.app.newservice;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.stub.server.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the service, need and invest job tests share: finding shown texts and opening the main tabs. */
public final class ServiceTestHelp {

    private ServiceTestHelp() {
    }

    /** Waits until the text is shown on the screen and gives its view. */
    public static TextView waitForText(Activity activity, String text) {
        try {
            await(() -> AppTestBase.findText(activity, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no text \"" + text + "\" on " + activity.getClass().getSimpleName() + "; shown: "
                    + texts(activity.getWindow().getDecorView()));
        }
        return AppTestBase.findText(activity, text);
    }

    /**
     * Like AppTestBase.waitUntil, but the app's clock runs on meanwhile (50 ms a turn), so that work the app
     * posts with a delay (a list's refresh after a second, say) runs too.
     */
    public static void await(java.util.concurrent.Callable<Boolean> condition) {
        AppTestBase.waitUntil(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** The texts of all text views under root, for failure messages. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) {
            if (t.getText().length() > 0) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** All views of the given type under root, depth-first. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    /** Adds user 7 (with the given extra fields) and logs in through the login screen, giving the main screen. */
    public static Activity logIn(StubServer server, Object... extra) {
        List<Object> kv = new ArrayList<>(Arrays.asList("id", 7, "userid", 7, "phone", "13800000007",
                "password", "secret7", "nickname", "Li", "groupid", "1", "show_teacher", "0", "is_cmy", "0"));
        kv.addAll(Arrays.asList(extra));
        server.addRecord("users", AppTestBase.rec(kv.toArray()));
        return AppTestBase.loginAs("13800000007", "secret7");
    }

    /**
     * Opens the screen that the given one started for a result, lets the action act on it, and hands its result
     * back to the starter as the system does; gives the opened screen.
     */
    public static <T extends Activity> T forResult(Activity from, Class<T> type, java.util.function.Consumer<T> action) {
        android.content.Intent started = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("no " + type.getSimpleName() + " was started, but " + started);
        }
        T opened = AppTestBase.launch(started, type);
        action.accept(opened);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(opened);
        org.robolectric.Shadows.shadowOf(from).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        AppTestBase.settle();
        return opened;
    }

    /** Taps the row of a list or grid (an AdapterView) that shows the text, as a finger does. */
    public static void tapItem(android.widget.AdapterView<?> list, String text) {
        await(() -> AppTestBase.findText(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestBase.findText(row, text) != null) {
                AppTestBase.tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The root view of the window shown last (a popup window or dialog over the screen). */
    public static View topWindow() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = (List<?>) views.get(instance);
            return (View) roots.get(roots.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a shown dialog shows the text and gives that dialog. */
    public static android.app.Dialog waitForDialogText(String text) {
        android.app.Dialog[] found = new android.app.Dialog[1];
        await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && AppTestBase.findText(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Chooses a tab of the main screen as a user does and gives its fragment. */
    public static Fragment tab(Activity main, int tabId) {
        AppTestBase.click(main, tabId);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The "Me" tab of the main screen. */
    public static Fragment meTab(Activity main) {
        return tab(main, R.id.main_tab_me);
    }
}
