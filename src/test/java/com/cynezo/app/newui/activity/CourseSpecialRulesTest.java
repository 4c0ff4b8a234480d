/*
 * Robolectric tests of a topic page's buy button. topic seeds user 7 and a course_special record
 * with an is_have value chosen by the test, logs in, opens CourseSpecialActivity for id 21 and
 * waits for the course. is_have 0 gives 购买专题, and the button opens CommonWebActivity at the
 * topic's h5_url_pay. is_have 4 gives 收看课程, and the button opens VideoDetailActivity for the first
 * course, passing the topic id. A topic id with no seeded record still lets the back button finish
 * the page.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** A topic's buy button follows what the user has: pay for an unpaid topic, watch a bought one. */
public class CourseSpecialRulesTest extends AppTestBase {

    /**
     * The same value goes to the topic's is_have and to the course's is_have_course, so the topic
     * and its course are unpaid or bought alike.
     */
    private Activity topic(String isHave) {
        JobSteps.user(server);
        add("course_special", "id", 21,
                "topics", Arrays.asList(rec("title", "Cloud topic", "type", "2", "top_type", "2", "is_have", isHave,
                        "is_collection", "0", "price", "199", "listen_num", "5", "content", "",
                        "h5_url_pay", "http://pay.example/topic/21")),
                "course_list", Arrays.asList(rec("course_id", "11", "catid", "21", "course_name", "Lesson one",
                        "future", "1", "is_have_course", isHave, "price", "99", "chapter", Arrays.asList())),
                "teacher_all", Arrays.asList());
        JobSteps.login();
        Intent intent = new Intent(context(), CourseSpecialActivity.class);
        intent.putExtra("id", "21");
        Activity topic = launch(intent, CourseSpecialActivity.class);
        JobSteps.waitText(server, topic, "Lesson one");
        return topic;
    }

    @Test
    public void anUnpaidTopicLeadsToItsPaymentPage() {
        Activity topic = topic("0");
        assertEquals("购买专题", ((Button) topic.findViewById(R.id.bt_pay)).getText().toString());
        click(topic, R.id.bt_pay);
        Intent pay = JobSteps.started(topic);
        assertEquals(CommonWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://pay.example/topic/21", pay.getStringExtra("url"));
    }

    @Test
    public void aBoughtTopicOpensItsFirstCourse() {
        Activity topic = topic("4");
        assertEquals("收看课程", ((Button) topic.findViewById(R.id.bt_pay)).getText().toString());
        click(topic, R.id.bt_pay);
        Intent watch = JobSteps.started(topic);
        assertEquals(VideoDetailActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("11", watch.getStringExtra("id"));
        // The course opens with its topic's id 21 alongside its own id 11.
        assertEquals("21", watch.getStringExtra("topicId"));
    }

    @Test
    public void theBackButtonLeavesATopicThatFailedToLoad() {
        JobSteps.user(server);
        JobSteps.login();
        Intent intent = new Intent(context(), CourseSpecialActivity.class);
        // No course_special record has id 22, so the page's list request finds no topic.
        intent.putExtra("id", "22");
        Activity topic = launch(intent, CourseSpecialActivity.class);
        // Waits for the list request and lets its reply be handled, so the back click runs on the
        // page as the failed load left it.
        waitUntil(() -> server.postedPaths().contains("binding/course_topics/course_topics_list"));
        settle();
        click(topic, R.id.base_back);
        assertTrue(topic.isFinishing());
    }
}
