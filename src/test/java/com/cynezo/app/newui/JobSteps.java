package com.cynezo.app.newui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppTestBase;
import com.cynezo.app.util.SpUtils;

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
        return server.addRecord("users", r);
    }

    /**
     * Logs user 7 in as one who accepted the privacy notice at the first start (which brings up the IM and the
     * share services, as the login screen's consent dialog does); returns the main screen.
     */
    public static Activity login() {
        SpUtils.saveBoolean(AppContext.getInstance(), "isShowSecretDialog", false);
        AppContext.getInstance().initMobAndHXin();
        return AppTestBase.loginAs("13800000007", "secret7");
    }

    public static Fragment tab(Activity main, int position) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_tab_" + position);
    }

    /** The first view under root that shows exactly this text. */
    public static View findText(View root, String text) {
        if (root == null) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static View findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view that shows the text, or the nearest ancestor that takes clicks (a list row). */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AbsListView) {
                AbsListView list = (AbsListView) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                AppTestBase.settle();
                return;
            }
            v = parent;
        }
        v.performClick();
        AppTestBase.settle();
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

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
