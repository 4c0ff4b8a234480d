/*
 * Checks the my-topics screen against two stub topics, one by user 7 and one by user 8. Only user
 * 7's topic is expected in the list. Tapping that row's item layout must start the replies screen
 * with the topic's stored id as its questionId extra.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.TopicDiscussListActivity;

import org.junit.Test;

/** NC9: "my topics" (from the Me tab) lists the topics I started, and a row opens its replies. */
public class MyDiscussJobTest extends NcTestBase {

    @Test
    public void nc9_myTopicsListsOnlyMineAndOpensOne() {
        member();
        // The id the stub gives this record is kept so the last assertion can compare its string
        // form with the questionId extra.
        Object mine = add("topic", "userid", "7", "titles", "Who owns the data?", "reply_count", "2").get("id");
        add("topic", "userid", "8", "titles", "Someone else's topic", "reply_count", "1");
        Activity my = launch(MyDiscussActivity.class);
        RecyclerView list = (RecyclerView) my.findViewById(R.id.my_discuss_lv);
        // Waiting for exactly one row means user 8's topic must never appear.
        waitUntil(() -> count(list) == 1);

        tap(rowOf(list, "Who owns the data?").findViewById(R.id.discuss_item_ll));
        // getNextStartedActivity only captures the intent, so the replies screen is checked
        // without being launched.
        Intent replies = shadowOf(my).getNextStartedActivity();
        assertEquals(TopicDiscussListActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals(String.valueOf(mine), replies.getStringExtra("questionId"));
    }
}
