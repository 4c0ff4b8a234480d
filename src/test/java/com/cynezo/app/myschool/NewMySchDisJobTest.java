package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cynezo.app.R;
import com.cynezo.app.ui.MessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS14: the school's discussion topics; start a topic, open it, answer it and invite a class member to answer. */
public class NewMySchDisJobTest extends SchoolTestBase {

    @Test
    public void ms14_startATopicForTheSchoolOpenItAnswerItAndInviteAMember() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("4", "Discuss"));
        Map<String, Object> sportsDay = add("discuss", "parent_id", "9", "userid", "8", "titles", "Sports day ideas", "date", "1700000000");
        for (int n = 1; n <= 13; n++) {
            add("discuss_company", "question_id", String.valueOf(sportsDay.get("id")), "userid", "9", "nickname", "Zhao",
                    "reply_date", String.valueOf(1700000100 + n), "class", "1", "desc", "Idea " + n);
        }
        add("check_scope", "cmy_id", "5", "identity", "0", "title", Arrays.asList("0", "1"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        add("selection_class", "discuss_id", "2", "contract_id", "9", "type", "1", "title", "Class One", "class_id", "11",
                "count", "1");
        add("discuss_member", "discuss_id", "2", "class_id", "11", "type", "1", "userid", "9", "nickname", "Zhao",
                "gs", "", "zy", "", "is_invite", "0");
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        assertRowsShown(feed, 1);
        tap(findText(feed, "Discuss"));
        Activity topics = follow(home);
        assertTrue(topics instanceof NewMySchDisActivity);
        ListView list = (ListView) topics.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 && list.getChildCount() == 1);

        // a touch on the listed topic opens it: its title, the count of its 13 replies, the collect mark, and the first
        // ten replies, newest first
        tap(findText(list, "Sports day ideas"));
        Activity listed = follow(topics);
        assertTrue(listed instanceof SchDiscussListActivity);
        RecyclerView replies = (RecyclerView) listed.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(replies) == 11 && showsText(replies, "Idea 13"));
        assertEquals(String.valueOf(sportsDay.get("id")), server.lastBody("discuss/discuss/discusslist_company").get("question_id"));
        assertNotNull(findText(replies, "Sports day ideas"));
        assertTrue(findText(replies, "13个讨论").isShown());
        ImageView collect = (ImageView) replies.findViewById(R.id.iv_collect);
        assertTrue(collect.isShown());
        assertEquals(R.drawable.collect_off, image(collect));
        // pushed up past its end, the page brings the other three once, then no more
        waitUntil(() -> {
            swipeUp(listed, replies);
            return count(replies) == 14;
        });
        for (int n = 13; n >= 1; n--) {
            assertNotNull(findText(row(replies, 14 - n), "Idea " + n));
        }
        swipeUp(listed, replies);
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, count(replies));
        // collected by its mark: the page, loaded again, marks it and counts one collect
        swipeDown(listed, replies);
        tap(row(replies, 0).findViewById(R.id.item_topic_discuss_e));
        waitUntil(() -> server.records("discuss_top").size() == 1);
        waitUntil(() -> count(replies) == 11
                && R.drawable.collect_on == image((ImageView) row(replies, 0).findViewById(R.id.iv_collect)));
        assertEquals("1", ((TextView) row(replies, 0).findViewById(R.id.item_top_text_num)).getText().toString());
        listed.finish();

        click(topics, R.id.createDiscuss);
        Activity create = follow(topics);
        assertTrue(create instanceof CreateTopicActivity);
        ((EditText) create.findViewById(R.id.ed_discuss_initiation)).setText("Homework load");
        // no audience chosen yet: refused with the code's own toast, nothing sent
        click(create, R.id.submit_linear);
        assertEquals("请选择可见范围", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("discuss/discuss/create_discuss"));
        click(create, R.id.answers_accept);
        Intent scopeRequest = started(create);
        Activity scope = open(scopeRequest);
        waitUntil(() -> server.lastBody("school/school/is_check_list") != null);
        click(scope, R.id.linear_1);
        click(scope, R.id.btn_comfirm);
        deliver(create, scopeRequest, scope);
        click(create, R.id.submit_linear);
        waitUntil(create::isFinishing);
        Map<String, Object> sent = server.lastBody("discuss/discuss/create_discuss");
        assertEquals("Homework load", sent.get("title"));
        assertEquals("9", sent.get("id"));
        Activity topic = follow(create);
        assertTrue(topic instanceof SchDiscussListActivity);
        waitUntil(() -> "2".equals(server.lastBody("discuss/discuss/discusslist_company").get("question_id")));
        // the new topic's page shows the topic that was stored, with no replies yet
        RecyclerView page = (RecyclerView) topic.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(page) == 1 && showsText(page, "Homework load"));
        assertNotNull(findText(page, "0个讨论"));
        // the topic list, reloaded, shows the new topic with no replies yet
        waitUntil(() -> list.getChildCount() == 2);
        assertNotNull(findText(list, "0个讨论"));

        // take part on the topic's page with a text reply: back on the page (as the system resumes it) the reply
        // shows its text and writer, and the topic counts it; the list, opened again from the feed, counts it too
        replyInText(topic, "Less on weekends");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(topic);
        waitUntil(() -> count(page) == 2 && showsText(page, "Less on weekends"));
        assertNotNull(findText(page, "Li"));
        assertNotNull(findText(page, "1个讨论"));
        tap(findText(feed, "Discuss"));
        ListView again = (ListView) follow(home).findViewById(R.id.listview);
        waitUntil(() -> again.getChildCount() == 2 && showsText(again, "1个讨论"));
        assertNotNull(findText(again, "13个讨论"));

        // invite a class member to answer
        click(topic, R.id.btn_invite);
        Activity classes = follow(topic);
        assertTrue(classes instanceof CreateInviteListActivity);
        ListView classList = (ListView) classes.findViewById(R.id.listview);
        waitUntil(() -> classList.getAdapter() != null && classList.getAdapter().getCount() == 1 && classList.getChildCount() == 1);
        tap(classList.getChildAt(0));
        Activity members = follow(classes);
        assertTrue(members instanceof InviteMemberActivity);
        ListView memberList = (ListView) members.findViewById(R.id.listview);
        waitUntil(() -> memberList.getAdapter() != null && memberList.getAdapter().getCount() == 1 && memberList.getChildCount() == 1);
        tap(memberList.getChildAt(0).findViewById(R.id.classroom_invite_bt));
        waitUntil(() -> server.lastBody("discuss/discuss/invite_discuss_company_s") != null);
        assertEquals("9", server.lastBody("discuss/discuss/invite_discuss_company_s").get("userid"));
        assertEquals("2", server.lastBody("discuss/discuss/invite_discuss_company_s").get("discuss_id"));

        // Zhao, signed in on his phone, finds the invitation among his messages: the topic, from Li, of the school
        add("users", "id", 9, "phone", "13800000009", "password", "secret9", "nickname", "Zhao", "groupid", "1");
        loginAs("13800000009", "secret9");
        Activity messages = launch(MessActivity.class);
        click(messages, R.id.rl_discuss);
        RecyclerView invitations = (RecyclerView) follow(messages).findViewById(R.id.recyclerview_mess);
        waitUntil(() -> showsText(invitations, "Homework load"));
        View invitation = rowOf(invitations, "Homework load");
        assertEquals("Li", ((TextView) invitation.findViewById(R.id.mess_dis_name)).getText().toString());
        assertTrue(((TextView) invitation.findViewById(R.id.mess_dis_time)).getText().toString().endsWith("来自学校服务"));
    }

    @Test
    public void ms14_aQuickSecondTapOnSubmitLeavesNoProgressDialogShowing() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("4", "Discuss"));
        add("check_scope", "cmy_id", "5", "identity", "0", "title", Arrays.asList("0", "1"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        Activity home = home();
        tap(findText(home.findViewById(R.id.my_enter_rv), "Discuss"));
        Activity topics = follow(home);
        click(topics, R.id.createDiscuss);
        Activity create = follow(topics);
        ((EditText) create.findViewById(R.id.ed_discuss_initiation)).setText("Homework load");
        click(create, R.id.answers_accept);
        Intent scopeRequest = started(create);
        Activity scope = open(scopeRequest);
        waitUntil(() -> server.lastBody("school/school/is_check_list") != null);
        click(scope, R.id.linear_1);
        click(scope, R.id.btn_comfirm);
        deliver(create, scopeRequest, scope);
        typing(1);
        // submit tapped twice in a row: one topic is sent, and once it is stored no "发布中..." stays on the screen
        click(create, R.id.submit_linear);
        click(create, R.id.submit_linear);
        waitUntil(create::isFinishing);
        settle();
        assertEquals(1, server.records("discuss").size());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
    }
}
