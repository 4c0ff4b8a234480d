package com.cynezo.app.newui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;

import java.util.Map;

/** Steps that the newui / other / company job tests share. */
public final class JobSteps {

    private JobSteps() {
    }

    /** The user 7 that the job tests log in as. */
    public static Map<String, Object> user(com.cynezo.stub.server.StubServer server, Object... more) {
        Object[] base = {"id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0"};
        Map<String, Object> r = AppTestBase.rec(base);
        r.putAll(AppTestBase.rec(more));
        // the school and class the user belongs to, which the home tab stores as the current ones
        server.addRecord("classlist", AppTestBase.rec("cmy_id", "501", "cmy_name", "Test school", "contract_id", "601",
                "class_arr", java.util.Arrays.asList(AppTestBase.rec("class_id", "701", "class_name", "Class one"))));
        return server.addRecord("users", r);
    }

    /** Logs user 7 in through the login screen; returns the main screen. */
    public static Activity login() {
        return AppTestBase.loginAs("13800000007", "secret7");
    }

    /** Types the words into a need page's input (NewProductBroActivity), once it shows the text, and sends them. */
    public static void comment(com.cynezo.stub.server.StubServer server, Activity page, String shown, String words) {
        waitText(server, page, shown);
        android.widget.EditText input = (android.widget.EditText) page.findViewById(com.cynezo.app.R.id.text_input);
        input.requestFocus();
        // the typing user has the input focused (Robolectric keeps the current focus apart)
        shadowOf(page).setCurrentFocus(input);
        input.setText(words);
        AppTestBase.click(page, com.cynezo.app.R.id.btn_send);
        AppTestBase.waitUntil(() -> "评论成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        org.robolectric.shadows.ShadowToast.reset();
    }

    public static Fragment tab(Activity main, int position) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_tab_" + position);
    }

    /** Taps the view that shows the text; the touch reaches the nearest ancestor that takes it (a list row). */
    public static void clickText(View root, String text) {
        View v = AppTestBase.findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        AppTestBase.tap(v);
    }

    public static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** The screen that the activity (or else the application) started last, as an Intent (null when none). */
    public static Intent started(Activity a) {
        Intent last = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            last = i;
        }
        android.app.Application app = (android.app.Application) AppTestBase.context();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null && last == null;
             i = shadowOf(app).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    /** Waits until the screen shows the text; on failure says what it shows and what was posted. */
    public static View waitText(com.cynezo.stub.server.StubServer server, final View root, final String text) {
        try {
            // the screen's own delayed work (posted refreshes) runs as the clock moves on
            AppTestBase.waitUntil(() -> {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                return AppTestBase.findText(root, text) != null;
            });
        } catch (AssertionError e) {
            StringBuilder b = new StringBuilder("no \"" + text + "\" on screen; texts: ");
            texts(root, b);
            b.append(" posted: ").append(server.postedPaths());
            throw new AssertionError(b.toString());
        }
        return AppTestBase.findText(root, text);
    }

    public static View waitText(com.cynezo.stub.server.StubServer server, Activity a, String text) {
        return waitText(server, a.getWindow().getDecorView(), text);
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Presses the positive button of the alert dialog that is showing (false when none shows). */
    public static boolean confirmDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return false;
        }
        if (d instanceof android.support.v7.app.AlertDialog) {
            AppTestBase.tap(((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        } else if (d instanceof android.app.AlertDialog) {
            AppTestBase.tap(((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        } else {
            return false;
        }
        return true;
    }

    /** The text of the latest toast, also of one that shows its own view (ToastUtils.showToastCenter). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            View v = t.getView().findViewById(com.cynezo.app.R.id.title_tv);
            if (v instanceof TextView) {
                return ((TextView) v).getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

}
