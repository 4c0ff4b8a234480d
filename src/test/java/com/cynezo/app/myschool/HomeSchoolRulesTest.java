/*
 * Checks four rules of HomeSchoolActivity against the test server. First, an isNotice extra opens
 * the message tab (layout_cart_pager with MessageFragment) instead of the feed, and the More tab
 * starts MorewinActivity without leaving that tab. Second, a school with a single class hides
 * qh_ll. Third, another user's post shows no menu icon, while the post given userid 7 opens
 * DynamicWindow with its id. Fourth, the ApplySucceedDIalog welcome shows on the first launch but
 * not on the second.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.classroom.MorewinActivity;
import com.cynezo.app.myschool.dialog.ApplySucceedDIalog;
import com.cynezo.app.myschool.fragment.DynamicFragment;
import com.cynezo.app.myschool.fragment.MessageFragment;
import com.cynezo.app.myschool.window.DynamicWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The rules of the school's home: which tab opens, when the switch shows, who may manage a post, the welcome. */
public class HomeSchoolRulesTest extends SchoolTestBase {

    @Test
    public void aNoticeOpensTheMessageTabAndASingleClassHasNoSwitch() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "0", "0", "0");
        feed("11", "0", "0", Collections.<String>emptyList());
        logIn();
        Intent intent = homeIntent("5", "9");
        intent.putExtra("isNotice", true); // as a tapped push notice opens it
        Activity home = launch(intent, HomeSchoolActivity.class);
        // Waiting for the feed request means the home has finished loading before the tabs are
        // read, so a tab switched late in loading would still be caught.
        waitUntil(() -> server.lastBody("school/school/sch_dynalist") != null);
        settle();
        assertTrue(home.findViewById(R.id.layout_cart_pager).isSelected());
        assertTrue(tab(home, MessageFragment.class).isShown());
        assertFalse(tab(home, DynamicFragment.class).isShown());

        click(home, R.id.layout_main_pager);
        RecyclerView feed = (RecyclerView) tab(home, DynamicFragment.class).findViewById(R.id.my_enter_rv);
        // INVISIBLE, not GONE: class 11 is the school's only class, so qh_ll keeps its place in
        // the head row but is not shown.
        assertEquals(View.INVISIBLE, row(feed, 0).findViewById(R.id.qh_ll).getVisibility());
    }

    @Test
    public void theMoreTabKeepsTheMessageTabThatANoticeOpened() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "0", "0", "0");
        feed("11", "0", "0", Collections.<String>emptyList());
        logIn();
        Intent intent = homeIntent("5", "9");
        intent.putExtra("isNotice", true);
        Activity home = launch(intent, HomeSchoolActivity.class);
        waitUntil(() -> server.lastBody("school/school/sch_dynalist") != null);
        settle();
        click(home, R.id.layout_guanjia_pager);
        // The More tab only starts another screen; the selected tab and the shown fragment must
        // stay the ones the notice chose.
        assertEquals(MorewinActivity.class.getName(), started(home).getComponent().getClassName());
        assertTrue(home.findViewById(R.id.layout_cart_pager).isSelected());
        assertTrue(tab(home, MessageFragment.class).isShown());
        assertFalse(tab(home, DynamicFragment.class).isShown());
    }

    @Test
    public void onlyOnesOwnPostsOpenThePostMenu() {
        schoolMember("0");
        // Post 30 is given userid 7 and post 31 is not; under the head row they show as rows 2 and
        // 1.
        feed("11", "0", "0", Collections.<String>emptyList(),
                post("31", "4", "301", "Wang's topic", "discuss_title", "A"),
                post("30", "4", "300", "My topic", "discuss_title", "B", "userid", "7"));
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        assertFalse(row(feed, 1).findViewById(R.id.user_icon).isShown()); // no menu on another's post
        tap(row(feed, 2).findViewById(R.id.linear_icon));
        Intent menu = started(home);
        assertEquals(DynamicWindow.class.getName(), menu.getComponent().getClassName());
        // The menu screen gets the id of the tapped post, 300 for the one with userid 7.
        assertEquals("300", menu.getStringExtra("id"));
    }

    @Test
    public void theApprovedServiceWelcomeShowsOnlyOnce() {
        school("5", "Sunny School", "9", "11", "Class One");
        // A stored service record with alert 1 and one list entry; with it the first launch shows
        // ApplySucceedDIalog.
        add("apply_service_mess", "cmy_id", "5", "project", "0", "identity", "0", "tutor_agree", "0", "alert", "1",
                "type", "2", "list", Collections.singletonList(rec("userid", "20", "nickname", "Prof. Zhou", "avatar", "",
                        "gs", "Uni", "zy", "Dean")));
        add("notice_board", "cmy_id", "5", "admin_id", "0", "is_teacher", "0", "list", Collections.emptyList());
        feed("11", "0", "0", Collections.<String>emptyList());
        logIn();
        launch(homeIntent("5", "9"), HomeSchoolActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ApplySucceedDIalog);
        Dialog welcome = ShadowDialog.getLatestDialog();
        welcome.dismiss();

        launch(homeIntent("5", "9"), HomeSchoolActivity.class);
        // The second launch does ask for apply_service_mess again, yet the latest dialog is still
        // the dismissed one, so no new welcome was built.
        waitUntil(() -> server.bodies("enterprise/company/apply_service_mess").size() == 2);
        settle();
        assertTrue(ShadowDialog.getLatestDialog() == welcome);
    }
}
