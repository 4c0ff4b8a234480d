/*
 * Runs the expert-profile flow against the server held by the AreaJobTest base. Records are seeded
 * with add, a user logs in, and each screen is taken from the one that opened it. Results are
 * checked both on views and on the request bodies the server recorded. The first test carries a
 * friend request from sending, through the other user accepting it, to both contact lists. The
 * second checks that a scroll-state change on the empty answers tab asks for nothing more. Each
 * waitUntil holds the test until its condition is true, so later steps rely on the earlier loads
 * having come back.
 */
package com.cynezo.app.improve.detail.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.other.ContactsActivity;
import com.cynezo.app.other.NewNotifyActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

/** UI12: look at an expert's profile and ask to add them as a friend. */
public class ExpertDetailJobTest extends AreaJobTest {

    @Test
    public void ui12_expertProfileShowsAndAFriendRequestIsSent() {
        // Expert 9 nests its user with is_friend 0; gs "Acme" and zy "CTO" are what the expert_zy
        // view later shows, joined by two spaces.
        add("expert", "id", 9, "userid", 9, "users", rec("userid", 9, "nickname", "Wang", "gs", "Acme", "zy", "CTO",
                "groupid", "9", "ldentity", "0", "is_friend", 0, "tag", Arrays.asList(rec("tag_name", "Cloud"))));
        Activity main = loginUser();
        ExpertDetailActivity.show(main, 9L);
        Activity expert = follow(main);
        // Waiting for the nickname ensures the profile answer has been applied before expert_zy is
        // read.
        waitUntil(() -> "Wang".equals(((TextView) expert.findViewById(R.id.username)).getText().toString()));
        assertEquals("Acme  CTO", ((TextView) expert.findViewById(R.id.expert_zy)).getText().toString());

        click(expert, R.id.add_friend);
        Activity request = follow(expert);
        // The add_friend button must open NewAddFriendActivity; the reason typed there is what the
        // server has to receive.
        assertTrue(request instanceof NewAddFriendActivity);
        ((EditText) request.findViewById(R.id.et_add_friend)).setText("We met at the summit");
        click(request, R.id.btn_send_add);
        // The request screen finishes after the send, so the add_friend_new body is complete
        // before it is checked.
        waitUntil(request::isFinishing);
        Map<String, Object> sent = server.lastBody("groupchat/group/add_friend_new");
        // Reading userid through Number accepts whichever numeric type the parsed body holds; 9 is
        // the expert's userid.
        assertEquals(9, ((Number) sent.get("userid")).intValue());
        assertEquals("We met at the summit", sent.get("reason"));
        // The success toast tells the sender that the request went out and waits for the other
        // side's review.
        assertEquals("申请已成功发出，请等待对方审核", ShadowToast.getTextOfLatestToast());

        // Wang logs in, finds Li's request among the notices, taps it in 通知, reads Li's reason and agrees:
        // each is then in the other's friends, and Li's profile of Wang no longer offers to add him
        add("users", "id", 9, "phone", "13800000009", "password", "secret9", "nickname", "Wang", "groupid", "9",
                "show_teacher", "0", "is_cmy", "0");
        // Switches the session to the Wang user seeded just above.
        loginAs("13800000009", "secret9");
        JobSteps.waitText(server, launch(NewNotifyActivity.class), "Li");
        Activity mess = launch(MessActivity.class);
        click(mess, R.id.rl_notice);
        Activity notices = follow(mess);
        View row = JobSteps.waitText(server, notices, "We met at the summit");
        // Climbs from the matched text view up to the ll_item row, so the tap lands on the row's
        // own click handling and not on the inner text.
        while (row.getId() != R.id.ll_item) {
            row = (View) row.getParent();
        }
        tap(row);
        Activity check = follow(notices);
        // The check screen must show the reason Li typed, word for word.
        assertEquals("We met at the summit", ((TextView) check.findViewById(R.id.check_add_content)).getText().toString());
        click(check, R.id.check_add_accept);
        waitUntil(check::isFinishing);
        JobSteps.waitText(server, launch(ContactsActivity.class), "Li");
        // Back as the first user, to see the friendship from the other side.
        loginAs("13800000007", "secret7");
        Activity contacts = launch(ContactsActivity.class);
        tap(JobSteps.waitText(server, contacts, "Wang"));
        Activity profile = follow(contacts);
        // At least two single_detail requests are awaited and the loop settled, so the button
        // states are read only after those answers were applied.
        waitUntil(() -> server.bodies("groupchat/group/single_detail").size() >= 2);
        settle();
        // Being friends now, the profile hides add_friend and shows delete_friend instead.
        assertEquals(View.GONE, profile.findViewById(R.id.add_friend).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.delete_friend).getVisibility());
        // from the contacts, no group's or class's removal rows
        assertFalse(profile.findViewById(R.id.group_delete).isShown() || profile.findViewById(R.id.peise_delete).isShown());
    }

    @Test
    public void anExpertWithoutAnswersTakesATouchOnTheEmptyAnswersTab() {
        add("expert", "id", 9, "userid", 9, "users", rec("userid", 9, "nickname", "Wang", "gs", "Acme", "zy", "CTO",
                "groupid", "9", "ldentity", "0", "is_friend", 0, "tag", Arrays.asList(rec("tag_name", "Cloud"))));
        Activity main = loginUser();
        ExpertDetailActivity.show(main, 9L);
        Activity expert = follow(main);
        waitUntil(() -> "Wang".equals(((TextView) expert.findViewById(R.id.username)).getText().toString()));
        ((ViewPager) expert.findViewById(R.id.pager)).setCurrentItem(3);
        waitUntil(() -> server.lastBody("v2/share/get_ot_request") != null);
        settle();
        // the touch on the empty list ends with the scroll state back at idle
        ListView answers = expert.findViewById(R.id.ans_lv);
        // The ListView's scroll listener is kept in a private field, so reflection fetches it and
        // the test calls it directly, as the end of a touch would.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(answers, "mOnScrollListener");
        scroll.onScrollStateChanged(answers, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
        // A single get_ot_request body means the idle scroll state on the empty list did not ask
        // for another page.
        assertEquals(1, server.bodies("v2/share/get_ot_request").size());
    }
}
