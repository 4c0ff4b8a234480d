/*
 * Follows an admin through the school notices. The notices tab lists two notices and shows the
 * post button. The compose screen takes the text, the range screen picks the classes and hands
 * them back, and the submit is checked in the body the server received. A refresh of the list then
 * shows the new notice just under the pull header.
 */
package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.PostMessageActivity;
import com.cynezo.app.myschool.PostMsgActivity;
import com.cynezo.app.myschool.SchoolTestBase;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS6: the school's notices; an admin posts a notice to chosen classes, and it heads the notices. */
public class MessageJobTest extends SchoolTestBase {

    @Test
    public void ms6_adminReadsTheNoticesAndPostsOneToTheClasses() {
        school("5", "Sunny School", "9", "11", "Class One", "12", "Class Two");
        // identity "1" here and admin_id "1" on the notice board set up the admin, whose tab must
        // show the ll_right post button.
        add("apply_service_mess", "cmy_id", "5", "project", "0", "identity", "1", "tutor_agree", "0", "alert", "0",
                "type", "0");
        add("notice_board", "cmy_id", "5", "admin_id", "1", "is_teacher", "1");
        // Two notices with different add_time values; the list holds two rows before the post.
        add("school_notice", "id", "60", "cmy_id", "5", "type", "2", "content", "Exams next week", "add_time", "1690000000");
        add("school_notice", "id", "61", "cmy_id", "5", "type", "1", "content", "Sports day on Friday", "add_time", "1700000000");
        add("notice_range", "cmy_id", "5", "class_id", "11", "class_name", "Class One");
        add("notice_range", "cmy_id", "5", "class_id", "12", "class_name", "Class Two");
        feed("11", "1", "0", Collections.<String>emptyList());
        logIn();
        Activity home = home();
        click(home, R.id.layout_cart_pager);
        View notices = tab(home, MessageFragment.class);
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.base_rv);
        waitUntil(() -> count(list) == 2);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.ll_right).getVisibility());

        tap(notices.findViewById(R.id.ll_right));
        Activity compose = follow(home);
        assertTrue(compose instanceof PostMsgActivity);
        ((EditText) compose.findViewById(R.id.post_et)).setText("Bring your sports shoes");
        click(compose, R.id.ll_choice);
        // The range request is kept so that deliver can hand the range screen's result back to the
        // compose screen against that same request.
        android.content.Intent rangeRequest = started(compose);
        Activity range = open(rangeRequest);
        assertTrue(range instanceof PostMessageActivity);
        RecyclerView classes = (RecyclerView) range.findViewById(R.id.base_rv);
        waitUntil(() -> count(classes) == 2);
        // The confirm control in the check row selects every class, so both 11 and 12 come back to
        // the compose screen.
        tap(range.findViewById(R.id.rl_check).findViewById(R.id.company_ll_sure));
        click(range, R.id.bt_save);
        // Without this delivery the compose screen would have no classes, and submitting would
        // stop at the range rule.
        deliver(compose, rangeRequest, range);
        click(compose, R.id.ll_right);
        // The compose screen finishes once the notice has been submitted.
        waitUntil(compose::isFinishing);
        Map<String, Object> sent = server.lastBody("info/School/notice_submit");
        assertEquals("5", sent.get("cmy_id"));
        assertEquals("Bring your sports shoes", sent.get("content"));
        // The sent classes are expected in the order 12, 11, the reverse of the order their range
        // records were added.
        assertEquals(Arrays.asList("12", "11"), sent.get("class_id_array"));

        ((XRecyclerView) list).refresh(); // the admin pulls the notices down
        // One row more than before the post; the new notice sits at row 1.
        waitUntil(() -> count(list) == 3);
        View posted = row(list, 1); // row 0 is the list's pull header
        assertEquals("Bring your sports shoes", ((TextView) posted.findViewById(R.id.mes_content)).getText().toString());
        // The freshly posted notice carries the type label 通知消息.
        assertEquals("通知消息", ((TextView) posted.findViewById(R.id.tv_sys)).getText().toString());
    }
}
