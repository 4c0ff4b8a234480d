/*
 * Tests ServiceDiscussListActivity, the screen for a served school's discussion topic, opened
 * through its static getIn with the same eight arguments in every case. The cases read a topic and
 * its replies, pin the topic from the first row, and swipe up on a topic with no replies. The last
 * case invites a teacher from the invite list and checks that the invited state survives the rows
 * being drawn again after a scroll.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** SV7: follow a served school's discussion topic: read its replies and pin the topic. */
public class ServiceDiscussListActivityTest extends AppTestBase {

    @Test
    public void sv7_topicShowsItsRepliesAndIsPinned() {
        // Topic 41 gets one reply, 301, filed under question_id 41, and the reply's desc is the
        // text awaited below.
        add("discuss", "id", "41", "titles", "How do we grade projects?", "collect_num", "0", "is_collect", "0");
        add("discuss_company", "id", "301", "question_id", "41", "userid", "21", "nickname", "Wang",
                "reply_date", "1700000000", "class", "1", "desc", "By a shared rubric");
        Activity main = logIn(server);
        // as the school page's open-discussion tab opens a topic
        ServiceDiscussListActivity.getIn(main, "41", "21", "5", "3", "1", true, "0", "1");
        Activity topic = follow(main);
        waitForText(topic, "How do we grade projects?");
        waitForText(topic, "By a shared rubric");
        // The list request must name topic 41 as its question_id.
        assertEquals("41", server.lastBody("discuss/discuss/discusslist_company").get("question_id"));

        RecyclerView list = (RecyclerView) topic.findViewById(R.id.rv_list_view);
        // item_topic_discuss_e in the first child row pins the topic, which the server stores as a
        // single discuss_top record for discuss 41.
        tap(list.getChildAt(0).findViewById(R.id.item_topic_discuss_e));
        waitUntil(() -> server.records("discuss_top").size() == 1);
        assertEquals("41", server.records("discuss_top").get(0).get("discuss_id"));
    }

    /** SV7: a topic without replies, pushed up for more, stays open. */
    @Test
    public void sv7_topicWithoutRepliesPushedUpStaysOpen() {
        add("discuss", "id", "41", "titles", "How do we grade projects?", "collect_num", "0", "is_collect", "0");
        Activity main = logIn(server);
        ServiceDiscussListActivity.getIn(main, "41", "21", "5", "3", "1", true, "0", "1");
        Activity topic = follow(main);
        waitForText(topic, "How do we grade projects?");

        // With no replies, a load-more swipe has nothing to add, yet the title must still show and
        // the activity must stay open.
        swipeUp(topic, topic.findViewById(R.id.rv_list_view));
        waitForText(topic, "How do we grade projects?");
        assertEquals(false, topic.isFinishing());
    }

    /** SV7: an adviser invited to answer stays invited when the invite list is scrolled down and back. */
    @Test
    public void sv7_anInvitedAdviserStaysInvitedWhenTheListIsScrolledBack() {
        add("discuss", "id", "41", "titles", "How do we grade projects?", "collect_num", "0", "is_collect", "0");
        List<Map<String, Object>> teachers = new ArrayList<>();
        // Twenty teachers in one expanded group give 21 flat rows, the group header plus its
        // twenty children.
        for (int i = 1; i <= 20; i++) {
            teachers.add(rec("userid", String.valueOf(100 + i), "nickname", "Teacher " + i, "avatar", "",
                    "position", "Tutor", "discuss_query", "0"));
        }
        // list holds one inner list per title, so Arrays.asList(teachers) makes the twenty
        // teachers the only group, under 学校教师.
        add("adviser_invitation", "cmy_id", "3", "contract_id", "5", "discuss_id", "41",
                "title", Arrays.asList("学校教师"), "list", Arrays.asList(teachers));
        Activity main = logIn(server);
        ServiceDiscussListActivity.getIn(main, "41", "21", "5", "3", "1", true, "0", "1");
        Activity topic = follow(main);
        waitForText(topic, "How do we grade projects?");
        click(topic, R.id.btn_invite);
        ExpandableListView invite = (ExpandableListView) follow(topic).findViewById(R.id.expandableListView);
        waitUntil(() -> invite.getExpandableListAdapter() != null && invite.getCount() == 21);

        // Inviting the first teacher, userid 101, posts invite_discuss_company_s, and settle lets
        // the reply be handled.
        tap(rowOf(invite, "Teacher 1").findViewById(R.id.ll_user_infos));
        waitUntil(() -> server.lastBody("discuss/discuss/invite_discuss_company_s") != null);
        settle();
        // down to the last teacher and back up: the first row is drawn again
        rowAt(invite, 20);
        Button button = (Button) rowOf(invite, "Teacher 1").findViewById(R.id.inview_bt);
        // The row drawn again must still show 已邀请 on its invite button.
        assertEquals("已邀请", button.getText().toString());
    }
}
