package com.cynezo.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;

/**
 * What the misc-area job tests share beyond AppTestBase: more of the process-wide state that a new start of the
 * app has fresh (static flags of the sign-in code timer, the recruit draft, the membership screen), a logged-in
 * user, and finding views.
 */
public abstract class MiscTestBase extends AppTestBase {

    @After
    public void freshProcessState() {
        com.cynezo.app.newlogin.fragment.NewLoginWithMsgCodeFragment.sending = false;
        com.cynezo.app.recruit.util.Cache.clear();
        AppContext.isVipService = false;
    }

    /** A user (id, phone 138000000nn, password "secret") logged in through the login screen; the main screen. */
    protected Activity loggedIn(int id, Object... fields) {
        String phone = String.format("138%08d", id);
        Object[] base = {"id", id, "userid", id, "phone", phone, "password", "secret", "nickname", "User" + id,
                "groupid", "1", "show_teacher", "0", "is_cmy", "0"};
        Object[] all = new Object[base.length + fields.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(fields, 0, all, base.length, fields.length);
        add("users", all);
        return loginAs(phone, "secret");
    }

    /** The views with the id under root, in layout order (rows of a list share their ids). */
    public static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    public static List<View> views(Activity activity, int id) {
        return views(activity.getWindow().getDecorView(), id);
    }

    /** The first view of the class under root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /** The main screen as a guest reaches it (login screen, "skip"). */
    public static Activity guestMain() {
        return launch(com.cynezo.app.ui.MainActivity.class);
    }

    /** Taps the home tab's title of the page that holds a fragment of the type and lets it slide in; that fragment. */
    public static <T extends android.support.v4.app.Fragment> T homePage(Activity main, Class<T> type) {
        return homePage(main, type, null);
    }

    /** As homePage, the page of the type whose arguments name the category cat_id (a news column); any where null. */
    @SuppressWarnings("unchecked")
    public static <T extends android.support.v4.app.Fragment> T homePage(Activity main, Class<T> type, String catId) {
        android.support.v4.view.ViewPager pager = find(main, android.support.v4.view.ViewPager.class);
        android.support.v4.app.FragmentPagerAdapter adapter = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i)) && (catId == null
                    || catId.equals(adapter.getItem(i).getArguments().getString("cat_id")))) {
                // the titles row (首页, 活动, 直播, 学院, ...) names the pages in their order; it and the page
                // slide over the frames drawn while the user looks
                showFrame(main);
                tap(((ViewGroup) find(main, ClipPagerTitleView.class).getParent()).getChildAt(i));
                showFrame(main);
                return (T) adapter.getItem(i);
            }
        }
        throw new AssertionError("no home page " + type.getSimpleName());
    }
}
