/*
 * Robolectric journey test of a course topic page. It seeds a course_special record with one topic
 * and one course, launches CourseSpecialActivity with id 21 and waits for the course row. It
 * checks the topic price label, then opens the share sheet from the title bar and shares to the
 * friend row, checking that the topic's share_url reaches the ShareSDK log. Last, it taps collect
 * and checks the posted catid and type and the success toast.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** NU2: a course topic lists its courses and prices, shares the topic and collects it. */
public class CourseSpecialJobTest extends AppTestBase {

    @Test
    public void nu2_topicListsItsCoursesSharesAndCollectsTheTopic() {
        JobSteps.user(server);
        // price 199 and total_price 299: the label shows only the topic price, as 专题价 ￥199.
        add("course_special", "id", 21,
                "topics", Arrays.asList(rec("title", "Cloud topic", "type", "1", "top_type", "1", "is_have", "0",
                        "is_collection", "0", "price", "199", "total_price", "299", "listen_num", "5",
                        "introduce", "All about clouds", "share_url", "http://topics.example/21",
                        "content", "<p>clouds</p>", "nickname", "Wang")),
                "course_list", Arrays.asList(rec("course_id", "11", "catid", "21", "course_name", "Lesson one",
                        "future", "1", "is_have_course", "0", "price", "99", "chapter", Arrays.asList())),
                "teacher_all", Arrays.asList());
        JobSteps.login();
        Intent intent = new Intent(context(), CourseSpecialActivity.class);
        intent.putExtra("id", "21");
        final Activity topic = launch(intent, CourseSpecialActivity.class);
        waitUntil(() -> AppTestBase.findText(topic, "Lesson one") != null);
        assertEquals("专题价 ￥199", ((TextView) topic.findViewById(R.id.tv)).getText().toString());

        // the share icon is there before any scroll, and shares the topic's page
        click(topic, R.id.iv_right);
        // follow returns the activity the click started; the share sheet is an activity of its
        // own.
        Activity sheet = follow(topic);
        assertTrue(sheet instanceof ShareSheetPop);
        click(sheet, R.id.ll_wxfriend);
        // The first ShareSDK log entry records what was shared, so the topic's share_url must
        // appear in it.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("http://topics.example/21"));

        click(topic, R.id.iv_collect);
        waitUntil(() -> server.lastBody("binding/course_topics/collection") != null);
        assertEquals("21", server.lastBody("binding/course_topics/collection").get("catid"));
        // The topic is seeded with is_collection 0, and the collect request goes out with type 1.
        assertEquals("1", server.lastBody("binding/course_topics/collection").get("type"));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
