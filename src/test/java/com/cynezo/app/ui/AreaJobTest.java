package com.cynezo.app.ui;

import android.app.Activity;

import com.cynezo.app.R;

import com.cynezo.app.AppTestBase;

import java.util.Arrays;

/** What the ui/origanzition/improve/advance job tests share: a logged-in user. */
public abstract class AreaJobTest extends AppTestBase {

    /** User 7 ("Li") logs in through the login screen; returns the main screen. */
    protected Activity loginUser() {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0");
        return loginAs("13800000007", "secret7");
    }

    /** From the main screen's Me tab (whose tiles hold 我的研讨), My discussions, whose list_view lists the events. */
    protected Activity myDiscussions(Activity main) {
        click(main, R.id.main_tab_me);
        waitUntil(() -> findText(main, "我的研讨") != null);
        tap(findText(main, "我的研讨"));
        return follow(main);
    }

    /**
     * User 7 logs in as loginUser does, with the tile 我的问答 on the Me tab (and the tab's other fields) and the header
     * of My Q&A (ask) that myQuestions opens; returns the main screen.
     */
    protected Activity loginUserWithMyQuestions() {
        add("ask", "tubiao", Arrays.asList(rec("type", "1", "title", "问答")), "cmy_answer", Arrays.asList(),
                "school_answer", Arrays.asList(), "org_answer", Arrays.asList());
        Activity main = loginUser();
        server.record("users", 7).putAll(rec("share_imgurl", "", "member_user", rec("type", "0"),
                "tubiao", Arrays.asList(rec("type", "3", "title", "我的问答", "img", ""))));
        return main;
    }

    /** From the main screen's Me tab (whose tiles hold 我的问答), My Q&A: my questions, my answers, what I listened to. */
    protected Activity myQuestions(Activity main) {
        click(main, R.id.main_tab_me);
        waitUntil(() -> findText(main, "我的问答") != null);
        tap(findText(main, "我的问答"));
        return follow(main);
    }

    /**
     * The screen's classroom list (base_recycler_view: a header, ten rows a page, a footer) shows prefix 12 down to
     * prefix 1: the first ten, the other two as the user swipes on to the end, and the footer's "no more".
     */
    protected static void assertTwelvePagedToTheEnd(Activity screen, String prefix) {
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.base_recycler_view);
        waitUntil(() -> count(list) == 12); // header, ten rows, footer
        swipeUntil(list, 14);
        for (int i = 1; i <= 12; i++) {
            org.junit.Assert.assertNotNull(findText(row(list, i), prefix + (13 - i)));
        }
        org.junit.Assert.assertNotNull(findText(row(list, 13), screen.getString(R.string.footer_type_not_more)));
    }

    /** The list (pro_lv) of My Q&A's page that the fragment of the given class shows. */
    protected static android.support.v7.widget.RecyclerView myQuestionsList(Activity mine, Class<?> page) {
        for (android.support.v4.app.Fragment tab : ((android.support.v4.app.FragmentActivity) mine)
                .getSupportFragmentManager().getFragments()) {
            if (page.isInstance(tab)) {
                return tab.getView().findViewById(R.id.pro_lv);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
