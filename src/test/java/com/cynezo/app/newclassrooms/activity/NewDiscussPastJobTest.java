/*
 * Opens the past-discussion screen over a stub past_discuss record and checks its header, replay
 * text, counter, and the intents its collect, comment and share buttons start. The main test
 * builds and destroys the screen twice before checking the third, live instance. Another makes the
 * info endpoint answer 500 and expects the comment button to start nothing. The last seeds a
 * comment and expects a tap on it to address the reply input to its author.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.ui.QuestionDetailDisCussActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** NC12: a past expert discussion shows its host and contents each time it opens; it is collected, commented, shared. */
public class NewDiscussPastJobTest extends NcTestBase {

    @Test
    public void nc12_pastDiscussionShowsItsHostAndContentsEachTimeAndIsCollectedCommentedAndShared() {
        member();
        // The screen is expected to show this replay entry's nickname and url joined by a
        // full-width colon: "Wu：Data belongs to users".
        add("past_discuss", "dis_id", "21", "ping_count", "6", "is_collect", "0", "average", 4.5,
                "discuss_infos", Arrays.asList(rec("dis_title", "Data rights", "dis_desc", "Who owns what",
                        "dis_img", "", "begin_date", "1700000000", "length", "60", "dis_discuss", Arrays.asList("Who pays?"))),
                "discuss_master", Arrays.asList(rec("userid", "31", "nickname", "Wu", "groupid", "4", "identity", "1")),
                "discuss_gurst", Arrays.asList(rec("userid", "32", "nickname", "Zhao", "groupid", "9", "identity", "0")),
                "content", Arrays.asList(rec("nickname", "Wu", "url", "Data belongs to users", "is_guest", 3)));
        // opened and closed three times in a row, after the main screen, as a member does from the lists
        ActivityController<NewDiscussPastActivity> run = null;
        for (int i = 0; i < 3; i++) {
            if (run != null) {
                // Each earlier controller is paused, stopped and destroyed before the next build,
                // so each pass is a full fresh lifecycle. After the loop, run holds the third
                // instance, still resumed.
                run.pause().stop().destroy();
            }
            Intent intent = new Intent(context(), NewDiscussPastActivity.class);
            intent.putExtra("discussId", "21");
            intent.putExtra("userId", "g1");
            // setup() takes the activity through create, start and resume, so the screen loads as
            // it would when opened.
            run = Robolectric.buildActivity(NewDiscussPastActivity.class, intent).setup();
            View screen = run.get().getWindow().getDecorView();
            waitUntil(() -> findText(screen, "Wu：Data belongs to users") != null);
            assertEquals("Wu", ((TextView) run.get().findViewById(R.id.tv_advance_name)).getText().toString());
        }
        Activity past = run.get();
        // the user scrolls the replay down to its contents: the speaker's words show on the screen
        RecyclerView replay = past.findViewById(R.id.advance_lv);
        // (answers still coming in may lengthen the replay, so the user scrolls again until the words show)
        waitUntil(() -> {
            // Each pass scrolls by the whole scroll range, then drains the main looper so layout
            // and posted work run before the bounds check.
            replay.scrollBy(0, replay.computeVerticalScrollRange());
            ShadowLooper.idleMainLooper();
            TextView words = findText(past, "Wu：Data belongs to users");
            int[] at = new int[2];
            int[] frame = new int[2];
            words.getLocationInWindow(at);
            replay.getLocationInWindow(frame);
            // The words must lie inside the list's vertical frame; with the list at y=200 and 800
            // high, they must start at or below 200 and end at or below 1000.
            return words.isShown() && at[1] >= frame[1] && at[1] + words.getHeight() <= frame[1] + replay.getHeight();
        });
        TextView count = (TextView) past.findViewById(R.id.count_discuss);
        assertEquals("6", count.getText().toString());
        assertEquals("21", server.lastBody("discuss/discuss/join_live_room").get("dis_id"));

        click(past, R.id.discuss_collect);
        waitUntil(() -> server.lastBody("course/course/collect_add") != null);
        assertEquals("21", server.lastBody("course/course/collect_add").get("discuss_id"));

        click(past, R.id.discuss_advance);
        Intent comment = shadowOf(past).getNextStartedActivity();
        assertEquals(QuestionDetailDisCussActivity.class.getName(), comment.getComponent().getClassName());
        // The columns extra carries the record's ping_count of 6, the same value the counter
        // shows.
        assertEquals("6", comment.getStringExtra("columns"));
        assertEquals("Data rights", comment.getStringExtra("title"));

        click(past, R.id.discuss_share);
        Intent share = shadowOf(past).getNextStartedActivity();
        assertEquals(ShareSheetPop.class.getName(), share.getComponent().getClassName());
        assertEquals("Data rights", share.getStringExtra("title"));
    }

    @Test
    public void aPastDiscussionTheServerRefusesLeavesTheScreenOpen() {
        member();
        server.answerError("proseminar/past_discuss_info", 500, "500", "Server busy");
        Intent intent = new Intent(context(), NewDiscussPastActivity.class);
        intent.putExtra("discussId", "21");
        Activity past = launch(intent, NewDiscussPastActivity.class);
        // The test waits until the failing endpoint has been asked at least twice, then settles
        // pending work before tapping.
        waitUntil(() -> server.bodies("proseminar/past_discuss_info").size() >= 2);
        settle();
        click(past, R.id.discuss_advance);
        // With the load refused, the comment button is expected to start no screen while the past
        // screen stays open.
        assertNull(shadowOf(past).getNextStartedActivity());
    }

    @Test
    public void nc12_aCommentOnThePastDiscussionCanBeAnswered() {
        member();
        add("past_discuss", "dis_id", "21", "ping_count", "1", "is_collect", "0", "average", 4.0,
                "discuss_infos", Arrays.asList(rec("dis_title", "Data rights", "dis_desc", "Who owns what",
                        "dis_img", "", "begin_date", "1700000000", "length", "60", "dis_discuss", Arrays.asList("Who pays?"))),
                "discuss_master", Arrays.asList(rec("userid", "31", "nickname", "Wu", "groupid", "4", "identity", "1")),
                "discuss_gurst", Arrays.asList(),
                "content", Arrays.asList(rec("nickname", "Wu", "url", "Data belongs to users", "is_guest", 3)));
        // news_id 21 ties this comment to the discussion, so the comments screen opened from it
        // lists the comment.
        add("comment", "id", "1", "news_id", "21", "column", "5", "content", "Users own it", "score", "4",
                "create_at", "1700000000", "userid", "9", "nickname", "Zhao", "user", rec("userid", "9", "nickname", "Zhao"));
        Intent intent = new Intent(context(), NewDiscussPastActivity.class);
        intent.putExtra("discussId", "21");
        Activity past = launch(intent, NewDiscussPastActivity.class);
        waitUntil(() -> findText(past, "Wu：Data belongs to users") != null);
        click(past, R.id.discuss_advance);
        Activity comments = follow(past);
        JobSteps.waitText(server, comments, "Users own it");
        JobSteps.clickText(comments, "Users own it");
        // Tapping a comment turns the input into a reply to its author, shown as the hint 回复
        // followed by the nickname.
        assertEquals("回复 Zhao", ((EditText) comments.findViewById(R.id.text_input)).getHint().toString());
    }
}
