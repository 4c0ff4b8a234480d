package com.cynezo.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The register screen as a user reaches it: splash, privacy consent, "register". */
    public static Activity registerScreen() {
        Activity splash = launch(com.cynezo.app.AppStart.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Activity start = follow(splash);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(start, R.id.register_btn);
        return follow(start);
    }

    /** Types the phone on the register screen, asks for the code; the SMS service tells the server the code it sent. */
    protected Activity codeScreen(String phone) {
        Activity register = registerScreen();
        org.junit.Assert.assertTrue(register instanceof com.cynezo.app.newregister.NewRegisterActivity);
        ((android.widget.EditText) register.findViewById(R.id.register_et)).setText(phone);
        click(register, R.id.register_btn);
        waitUntil(() -> cn.smssdk.SMSSDK.getSentCode("86", phone) != null);
        settle();
        add("sms_codes", "phone", phone, "code", cn.smssdk.SMSSDK.getSentCode("86", phone));
        Activity code = follow(register);
        org.junit.Assert.assertTrue(code instanceof com.cynezo.app.newregister.NewMsgSecurityActivity);
        return code;
    }

    /**
     * A new account made through the app's register screens (the SMS code, a password, a nickname), logged in as
     * they leave it; the screen the nickname screen opens (the main screen).
     */
    protected Activity registered(String phone, String password, String nickname) {
        Activity code = codeScreen(phone);
        ((android.widget.EditText) code.findViewById(R.id.input_code_edit)).setText(cn.smssdk.SMSSDK.getSentCode("86", phone));
        waitUntil(() -> server.lastBody("user/user_login/register") != null);
        settle();
        Activity pass = follow(code);
        org.junit.Assert.assertTrue(pass instanceof com.cynezo.app.newregister.SettingPasswordActivity);
        ((android.widget.EditText) pass.findViewById(R.id.setpsw_et)).setText(password);
        click(pass, R.id.next_btn);
        Activity nick = follow(pass);
        org.junit.Assert.assertTrue(nick instanceof com.cynezo.app.newregister.SettingNickNameActivity);
        ((android.widget.EditText) nick.findViewById(R.id.nickname_et)).setText(nickname);
        click(nick, R.id.hasok_btn);
        waitUntil(() -> AppContext.getInstance().isLogin()
                && org.robolectric.Shadows.shadowOf(nick).peekNextStartedActivity() != null);
        return follow(nick);
    }

    /** The text that the screen's view of the id shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
