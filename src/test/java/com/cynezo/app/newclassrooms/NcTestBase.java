package com.cynezo.app.newclassrooms;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppTestBase;
import com.cynezo.app.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the classroom, discussion, counselor and classroom-test job tests share: a member and finding views. */
public abstract class NcTestBase extends AppTestBase {

    /**
     * What these screens keep in static fields for the life of the process (the Retrofit client with the
     * server's address, the package and enterprise choices); each test is a new start of the app.
     */
    @org.junit.After
    public void forgetProcessState() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = com.cynezo.app.advance.retrofit.RetrofitAPI.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.cynezo.app.newclassrooms.newcounselor.bean.NameBean.Sname = null;
        com.cynezo.app.newclassrooms.newcounselor.bean.NameBean.Tname = null;
        com.cynezo.app.newclassrooms.newcounselor.bean.NameBean.money = 0.0;
        com.cynezo.app.newclassrooms.newcounselor.bean.NameBean.time = "3";
        com.cynezo.app.newclassrooms.newcounselor.bean.NameBean.cmyid = null;
        com.cynezo.app.newclassrooms.newcounselor.bean.NameBean.cmyname = null;
        com.cynezo.app.newclassrooms.util.UtilsType.type = null;
        com.cynezo.app.newclassrooms.util.UtilsType.cmyid = null;
        com.cynezo.app.newclassrooms.util.UtilsType.isAdmin = false;
        com.cynezo.app.newclassrooms.util.UtilsType.isStatus = false;
    }

    /**
     * Adds user 7 (with the given extra fields) and logs in as a user who accepted the privacy notice on an
     * earlier start (which starts the IM, as every later start does); gives the main screen.
     */
    protected Activity member(Object... extra) {
        List<Object> kv = new ArrayList<>(Arrays.asList("id", 7, "userid", 7, "phone", "13800000007",
                "password", "secret7", "nickname", "Li", "groupid", "1", "show_teacher", "0", "is_cmy", "0"));
        kv.addAll(Arrays.asList(extra));
        add("users", kv.toArray());
        SpUtils.saveBoolean(context(), "isShowSecretDialog", false);
        AppContext.getInstance().initMobAndHXin();
        return loginAs("13800000007", "secret7");
    }

    public static TextView waitForText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** All views of the type under root, depth-first. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(views(group.getChildAt(i), type));
            }
        }
        return out;
    }

    /** Lets the main looper's clock run on, for work the screens post with a delay. */
    public static void later(long millis) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    /** Waits until a row of the list shows the text and gives it. */
    public static View waitForRow(RecyclerView list, String text) {
        try {
            waitUntil(() -> {
                try {
                    rowOf(list, text);
                    return true;
                } catch (AssertionError e) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            // rowOf says what the list shows
        }
        return rowOf(list, text);
    }

    /** The name of the screen that the activity started last (without opening it). */
    public static String nextScreen(Activity from) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
