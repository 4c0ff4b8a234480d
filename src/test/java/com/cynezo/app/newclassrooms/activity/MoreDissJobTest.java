/*
 * Drives the topic list over two seeded topics. It checks row order and reply-count labels,
 * switches the order to heat, opens a topic, and posts a new one through the screen that
 * submit_linear opens. Request bodies recorded by the test server show what each action sent.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.TopicDiscussListActivity;

import org.junit.Test;

/** NC4: the topic list (from the discussion page's "more") lists topics, orders by heat, opens one, posts a new one. */
public class MoreDissJobTest extends NcTestBase {

    @Test
    public void nc4_topicListShowsTopicsAndPostsANewTopic() {
        member();
        add("topic", "titles", "Is the cloud cheaper?", "reply_count", "3");
        add("topic", "titles", "Who owns the data?", "reply_count", "8");
        Activity more = launch(MoreDissActivity.class);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recommend_tea_lv);
        // Row 0 holds the order tabs, so topics start at row 1: the 8-reply topic first, then the
        // 3-reply one labelled "3个讨论" (3 discussions).
        waitUntil(() -> count(list) == 3); // the order tabs and two topics
        assertNotNull(findText(row(list, 1), "Who owns the data?"));
        assertNotNull(findText(row(list, 2), "3个讨论"));

        tap(row(list, 0).findViewById(R.id.discuss_titles));
        // Two discuss_info requests are the first load and the reload after the tab tap, and the
        // latter carries order "heat".
        waitUntil(() -> server.bodies("discuss/discuss/discuss_info").size() == 2);
        assertEquals("heat", server.lastBody("discuss/discuss/discuss_info").get("order"));

        waitUntil(() -> count(list) == 3);
        // After the reload the same three rows are laid out and visible, so the label tapped next
        // is on screen.
        assertRowsShown(list, 3);
        AppTestBase.tap(findText(list, "3个讨论"));
        Intent topic = shadowOf(more).getNextStartedActivity();
        assertEquals(TopicDiscussListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("questionId"));

        click(more, R.id.submit_linear);
        Activity post = follow(more);
        ((EditText) post.findViewById(R.id.ed_discuss_initiation)).setText("Should schools teach AI?");
        click(post, R.id.submit_linear);
        waitUntil(post::isFinishing);
        // The typed text reaches the server as the title of send_discuss_init.
        assertEquals("Should schools teach AI?", server.lastBody("discuss/discuss/send_discuss_init").get("title"));
    }
}
