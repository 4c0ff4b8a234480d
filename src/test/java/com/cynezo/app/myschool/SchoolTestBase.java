package com.cynezo.app.myschool;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newservice.activity.ServiceCheckTransActivity;
import com.cynezo.app.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** What the school job tests share: a logged-in member of schools and classes, their feeds, rows of lists. */
public abstract class SchoolTestBase extends AppTestBase {

    /**
     * Process-wide fields of the app that the school screens set and read (a new start of the app has them so; the
     * test runner keeps classes loaded from one test to the next).
     */
    private static final Object[][] SCHOOL_STATE = {
            {"com.cynezo.app.util.ToastUtils", "toast", null},
            {"com.cynezo.app.myschool.fragment.DynamicFragment", "state", null},
            {"com.cynezo.app.myschool.fragment.DynamicFragment", "instance", null},
            {"com.cynezo.app.myschool.HomeSchoolActivity", "isPoject", "0"},
            {"com.cynezo.app.myschool.HomeSchoolActivity", "instance", null},
            {"com.cynezo.app.myschool.questionnaire.utils.utils", "isUdapter", 0},
            {"com.cynezo.app.myschool.questionnaire.utils.utils", "potions", 0},
            {"com.cynezo.app.JCAudioPlayer.MusicServiceHelper", "instance", null},
            {"com.cynezo.app.newclassrooms.util.UtilsType", "isStatus", false},
    };

    @org.junit.Before
    public void freshSchoolState() throws ReflectiveOperationException {
        for (Object[] f : SCHOOL_STATE) {
            java.lang.reflect.Field field = Class.forName((String) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    /** Logs in user 7 (Li), who accepted the privacy notice at an earlier start; returns the main screen. */
    protected Activity logIn() {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0");
        // the app brings the IM up at its start once the notice was accepted
        SpUtils.saveBoolean(context(), "isShowSecretDialog", false);
        AppContext.getInstance().initMobAndHXin();
        return loginAs("13800000007", "secret7");
    }

    /** A school of the user's class list: id, name, contract, then class id, class name, ... */
    protected void school(String cmyId, String name, String contractId, String... classes) {
        List<Map<String, Object>> arr = new ArrayList<>();
        for (int i = 0; i + 1 < classes.length; i += 2) {
            arr.add(rec("class_id", classes[i], "class_name", classes[i + 1]));
        }
        add("classlist", "cmy_id", cmyId, "cmy_name", name, "cmy_logo", "", "cmy_background", "",
                "contract_id", contractId, "class_arr", arr);
    }

    /** What the school's home asks first: the service project and the user's place in it. */
    protected void service(String cmyId, String project, String identity, String tutorAgree) {
        add("apply_service_mess", "cmy_id", cmyId, "project", project, "identity", identity, "tutor_agree", tutorAgree,
                "alert", "0", "type", "0");
        add("notice_board", "cmy_id", cmyId, "admin_id", "0", "is_teacher", identity, "list", new ArrayList<>());
    }

    /**
     * Logs in user 7 as a member of school 5 (contract 9; classes 11 and 12) and school 6 (contract 10; class 21),
     * the school's own service (project 0) with the given identity ("1" teacher, else student).
     */
    protected Activity schoolMember(String identity) {
        // the newest first: school 5 leads the list
        school("6", "Hill School", "10", "21", "Hill Class");
        school("5", "Sunny School", "9", "11", "Class One", "12", "Class Two");
        service("5", "0", identity, "0");
        return logIn();
    }

    /** The feed page of a class: the user's place, the app shortcuts (id, name, ...), the posts. */
    @SafeVarargs
    protected final void feed(String classId, String identity, String isApply, List<String> apps, Map<String, Object>... posts) {
        List<Map<String, Object>> appInfo = new ArrayList<>();
        for (int i = 0; i + 1 < apps.size(); i += 2) {
            appInfo.add(rec("app_id", apps.get(i), "name", apps.get(i + 1)));
        }
        add("sch_dynalist", "class_id", classId, "have_live", 0,
                "user_info", rec("avatar", "", "identity", identity, "is_apply", isApply, "state", "1"),
                "app_info", appInfo, "button_info", appInfo, "dynamics", Arrays.asList(posts));
    }

    /** A post of the feed by user 8 (Wang). */
    protected static Map<String, Object> post(String dynId, String dataType, String dataId, String name, Object... more) {
        Map<String, Object> p = rec("dyn_id", dynId, "data_id", dataId, "data_type", dataType, "userid", "8",
                "contract_id", "9", "data_name", name, "update_time", "1700000000",
                "user", rec("userid", "8", "nickname", "Wang", "avatar", ""));
        p.putAll(rec(more));
        return p;
    }

    /** The intent that the Me tab (NewMyInfosFragment.on13click) builds for the stored school. */
    protected static Intent homeIntent(String cmyId, String contractId) {
        Intent intent = new Intent(context(), HomeSchoolActivity.class);
        intent.putExtra("cmy_id", cmyId);
        intent.putExtra("id", cmyId);
        intent.putExtra("contract_id", contractId);
        return intent;
    }

    /** The school's home for school 5 with its feed loaded. */
    protected Activity home() {
        Activity home = launch(homeIntent("5", "9"), HomeSchoolActivity.class);
        final RecyclerView list = (RecyclerView) home.findViewById(com.cynezo.app.R.id.my_enter_rv);
        waitUntil(() -> count(list) > 0);
        return home;
    }

    /** The view of the home's tab fragment of the given class, also among a tab's own pages. */
    protected static View tab(Activity home, Class<?> fragment) {
        View found = tab(((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager(), fragment);
        if (found == null) {
            throw new AssertionError("no tab " + fragment.getSimpleName());
        }
        return found;
    }

    private static View tab(android.support.v4.app.FragmentManager manager, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
            View nested = f.getHost() == null ? null : tab(f.getChildFragmentManager(), fragment);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** The user allows the app to read and write the phone's storage. */
    protected static void grantStorage() {
        org.robolectric.Shadows.shadowOf((android.app.Application) context()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Lets the main looper's clock run on, for work that the screens post with a delay. */
    protected static void passTime(long ms) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    protected static boolean showsText(View root, String text) {
        return findText(root, text) != null;
    }

    /**
     * A list that asks for its next page once a swipe up stops at its end, swiped up until it says 没有更多了: the
     * text of the view id in each of its rows, from the top.
     */
    protected static List<String> swipeToTheEnd(Activity screen, RecyclerView list, int id) {
        waitUntil(() -> count(list) > 0);
        for (int i = 0; i < 20 && findText(list, "没有更多了") == null; i++) {
            // up over the part of the list on the screen (bars may cover its lower end)
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float top = Math.max(0, -at[1]);
            float shown = Math.min(list.getHeight(), list.getRootView().getHeight() - at[1]) - top;
            drag(screen, list, (top + shown * 0.6f) / list.getHeight(), (top + shown * 0.05f) / list.getHeight());
            passTime(600); // the next page is asked for half a second after the list stops
        }
        if (findText(list, "没有更多了") == null) {
            throw new AssertionError("the list does not end: " + count(list) + " rows");
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View text = row(list, i).findViewById(id);
            if (text != null) {
                texts.add(((android.widget.TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** The lectures Lecture 1 to Lecture n of a collection, newest first, the first two live, the others past. */
    protected void lectures(String collection, int n, Object... fields) {
        for (int i = n; i >= 1; i--) {
            Map<String, Object> lecture = rec("title", "Lecture " + i, "status", i <= 2 ? "0" : "1",
                    "share_date", String.valueOf(1700000000 - 100 * i), "begin_time", "1690000000", "nickname", "Prof. Zhou",
                    "gs", "Uni", "zy", "Dean", "avatar", "");
            lecture.putAll(rec(fields));
            server.addRecord(collection, lecture);
        }
    }

    /** prefix 1 to prefix n. */
    protected static List<String> numbered(String prefix, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            out.add(prefix + i);
        }
        return out;
    }

    /** Answers the alert shown last with its positive button (e.g. "download over mobile data?"). */
    protected static void confirm() {
        if (!com.cynezo.app.newui.JobSteps.confirmDialog()) {
            throw new AssertionError("no alert shows");
        }
    }

    /** The window content of the dialog shown last. */
    protected static View lastDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null) {
            throw new AssertionError("no dialog");
        }
        return d.getWindow().getDecorView();
    }

    /** Opens a screen that another started, with a copy of its intent (screens may change their own intent). */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent next) {
        try {
            return launch(new Intent(next), (Class<Activity>) Class.forName(next.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result that a finished screen set back to the screen that started it for a result. */
    protected static void deliver(Activity caller, Intent request, Activity finished) {
        org.robolectric.Shadows.shadowOf(caller).receiveResult(request,
                org.robolectric.Shadows.shadowOf(finished).getResultCode(),
                org.robolectric.Shadows.shadowOf(finished).getResultIntent());
        settle();
    }

    /** The next screen that the given one started, without opening it. */
    protected static Intent started(Activity from) {
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        return next;
    }

    /** The share's visible range, everyone, chosen on its range screen. */
    protected static void chooseEveryone(Activity share) {
        click(share, R.id.set_iscansee);
        ServiceTestHelp.forResult(share, ServiceCheckTransActivity.class, range -> {
            waitUntil(() -> range.findViewById(R.id.linear_1).isShown());
            click(range, R.id.linear_1);
            click(range, R.id.btn_comfirm);
        });
    }
}
