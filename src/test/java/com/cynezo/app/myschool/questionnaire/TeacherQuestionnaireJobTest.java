/*
 * Two tests drive the teacher's side of school questionnaires against the stub server, which the
 * base class's add calls seed. The first seeds two teacher questionnaires, one not yet published
 * (open 0) and one published with an answer count. It publishes the first from the list, opens the
 * answers screen of the second, then pages forward and back through that one's questions in a
 * preview. The second launches the answers screen straight from an intent and checks that the
 * not-answered list comes back empty. The onScreen check supports the paging asserts by telling
 * the pager page in view apart from its neighbours.
 */
package com.cynezo.app.myschool.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.teacher.NoStudentList;
import com.cynezo.app.myschool.questionnaire.teacher.WebViewTeacher;

import org.junit.Test;

import java.util.Arrays;

/** MS8: a teacher publishes a questionnaire, sees who has not answered one and pages through its questions. */
public class TeacherQuestionnaireJobTest extends SchoolTestBase {

    @Test
    public void ms8_teacherPublishesAQuestionnaireAndOpensTheAnswersOfAnother() {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("9", "Survey"));
        // Seeded with open 0, so its row's right-hand button publishes it; the list is expected to
        // show it first, at row 0.
        add("teacher", "id", "51", "title", "Sports survey", "add_time", "1700000001", "open", 0);
        // Already published (open 1), so its right-hand button opens the answers screen instead of
        // publishing.
        add("teacher", "id", "50", "title", "Canteen survey", "add_time", "1700000000", "open", 1);
        // The answer count of questionnaire 50; it arrives at the answers screen as the string
        // extra "4".
        add("question_stat", "id", "50", "num", 4);
        add("questionnaire", "id", "101", "parent_id", "50", "title", "Do you like the food?", "type", "1",
                "required", "1", "supplement_type", "1", "option", Arrays.asList(
                        rec("id", "1", "title", "Yes", "option_desc", "Yes", "selected", "0", "supplement_type", "1")));
        add("questionnaire", "id", "102", "parent_id", "50", "title", "What would you add?", "type", "3",
                "required", "0");
        // Belongs to questionnaire 51, so the preview of 50 counts only two questions, 101 and
        // 102.
        add("questionnaire", "id", "103", "parent_id", "51", "title", "Which sport?", "type", "3", "required", "0");
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        // The feed's first row holds a nested RecyclerView; its first item is the Survey shortcut
        // that the feed call seeded.
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity surveys = follow(home);
        assertTrue(surveys instanceof MultipleTeacherListActivity);
        RecyclerView list = (RecyclerView) surveys.findViewById(R.id.recycel_lv);
        // Both teacher questionnaires must be bound before rows are read by position.
        waitUntil(() -> count(list) == 2);
        assertEquals("Sports survey", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());

        tap(row(list, 0).findViewById(R.id.right_img));
        // Publishing goes through a confirmation, which must be accepted before any request is
        // sent.
        confirm();
        waitUntil(() -> row(list, 0).findViewById(R.id.publish_on).getVisibility() == View.VISIBLE);
        assertEquals("51", server.lastBody("question/question/publish_question").get("id"));
        // String.valueOf lets the check pass whether the stub stored open as a number or a string.
        assertEquals("1", String.valueOf(server.record("teacher", "51").get("open")));

        tap(row(list, 1).findViewById(R.id.right_img));
        // Waits until a start is queued, so that follow has an activity to take.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(surveys).peekNextStartedActivity() != null);
        Activity answers = follow(surveys);
        assertTrue(answers instanceof WebViewTeacher);
        assertEquals("4", answers.getIntent().getStringExtra("num"));

        tap(row(list, 1).findViewById(R.id.lin_item));
        Activity preview = follow(surveys);
        assertTrue(preview instanceof MultipleTeacherActivity);
        // The total reads 2 only after the questions of 50 have loaded.
        waitUntil(() -> "2".contentEquals(((TextView) preview.findViewById(R.id.sum)).getText()));
        // the questions in the order they were added: 101 is question 1, 102 question 2
        String first = "Do you like the food?";
        String second = "What would you add?";
        assertTrue(onScreen(preview, first));
        assertFalse(onScreen(preview, second));
        assertEquals("1", ((TextView) preview.findViewById(R.id.num)).getText().toString());
        // Next moves the pager one page on, so question 2 is in view and the counter reads 2.
        click(preview, R.id.next);
        showFrame(preview);
        assertTrue(onScreen(preview, second));
        assertFalse(onScreen(preview, first));
        assertEquals("2", ((TextView) preview.findViewById(R.id.num)).getText().toString());
        // Last moves back one page, to question 1.
        click(preview, R.id.last);
        showFrame(preview);
        assertTrue(onScreen(preview, first));
        assertFalse(onScreen(preview, second));
    }

    @Test
    public void ms8_notAnsweredListOfAQuestionnaireAllAnsweredShowsEmpty() {
        schoolMember("1");
        android.content.Intent intent = new android.content.Intent(context(), WebViewTeacher.class);
        intent.putExtra("id", "50");
        intent.putExtra("num", "0");
        Activity answers = launch(intent, WebViewTeacher.class);
        // The answer count opens the list of members who have not answered this questionnaire.
        click(answers, R.id.num);
        Activity missing = follow(answers);
        assertTrue(missing instanceof NoStudentList);
        // every member answered: an empty list, not an error
        RecyclerView list = (RecyclerView) missing.findViewById(R.id.recycler);
        waitUntil(() -> count(list) == 0);
        // The request names the questionnaire by the id extra passed in the intent.
        assertEquals("50", server.lastBody("user/expert/unanswer_member").get("id"));
    }

    /** Whether a text of the screen shows in its window (a pager's other pages lie beside it, out of sight). */
    private static boolean onScreen(Activity screen, String text) {
        // An absent text yields null, and null counts as not on screen.
        TextView shown = findText(screen, text);
        // isShown needs the view and all its ancestors to be visible; getGlobalVisibleRect returns
        // false when no part lies in the window, which rules out the pager's off-screen pages.
        return shown != null && shown.isShown() && shown.getGlobalVisibleRect(new android.graphics.Rect());
    }
}
