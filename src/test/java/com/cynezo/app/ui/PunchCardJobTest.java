/*
 * Checks that the punch-card course list, launched over the logged-in main screen, ends with
 * exactly two topic rows for user 7 and that its list request carries that user id.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** UI28: my punch-card course list, opened from the check-in map screen. */
public class PunchCardJobTest extends AreaJobTest {

    @Test
    public void ui28_punchCardListShowsMyTopics() {
        add("punch_course", "userid", "7", "topic_name", "Cloud basics", "course_list", Arrays.asList(
                rec("course_id", "1", "course_name", "Week 1", "user_info", rec("nickname", "Wang", "gs", "Acme", "zy", "CTO"))));
        add("punch_course", "userid", "7", "topic_name", "Security", "course_list", Collections.emptyList());
        // This topic belongs to user 9, so the expected count of two leaves it out.
        add("punch_course", "userid", "9", "topic_name", "Someone else's", "course_list", Collections.emptyList());
        Activity main = loginUser();
        Activity list = launch(new Intent(main, PromptlyListActivity.class), PromptlyListActivity.class);
        RecyclerView topics = list.findViewById(R.id.recycler_list);
        // Two rows means both user-7 topics, including Security with its empty course list.
        waitUntil(() -> topics.getAdapter().getItemCount() == 2);
        // The request body's userid must be the logged-in user's "7".
        assertEquals("7", server.lastBody("v2/share/punch_card").get("userid"));
    }
}
