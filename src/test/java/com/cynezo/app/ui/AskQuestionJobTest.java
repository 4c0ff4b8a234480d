/*
 * Drives the ask-a-question screen through three flows and checks what reaches
 * question/question/ask_question. The first flow opens AskQuestionActivity twice for expert 9
 * through its static getIn. One round sets a custom reward in a dialog, where 3 is refused and 30
 * accepted; the other picks a preset chip. My Q&A's asked page is then read. The second flow opens
 * the screen with no expert and checks that submit stays off and that the character counter is
 * right. The third reaches the screen from the share tab, picks an expert through the field and
 * expert lists, and hands that pick to the still-open screen as a new intent, which keeps the
 * typed text.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** UI13: ask an expert a question with a points reward, from the expert's profile or from the share tab. */
public class AskQuestionJobTest extends AreaJobTest {

    /**
     * Two questions to the expert Wang: the first with a reward of my own (3 first, which the app refuses: at least 5;
     * then 30), the second with 20; My Q&A then lists both as mine, newest first, unanswered, with Wang to answer.
     */
    @Test
    public void ui13_askAnExpertTwiceAndMyQuestionsListBoth() {
        // Wang is user 9, the same id the loop passes to getIn, so the rows read later can show
        // his name.
        add("users", "id", 9, "userid", 9, "nickname", "Wang", "gs", "Acme", "zy", "CTO", "groupid", "9", "avatar", "");
        Activity main = loginUserWithMyQuestions();
        String[] questions = {"How do we move to the cloud?", "Which database comes first?"};
        for (String question : questions) {
            // Each round opens a fresh ask screen from the main screen, so the two questions go
            // out as two separate requests.
            AskQuestionActivity.getIn(main, "9", "Wang", "Acme  CTO", "", "9", true);
            Activity ask = follow(main);
            ((EditText) ask.findViewById(R.id.et_question)).setText(question);
            RecyclerView points = ask.findViewById(R.id.recycle_points);
            if (question.equals(questions[0])) {
                // 自定义 opens the reward dialog. After the refusal of 3, the same dialog's field is
                // reused and set to 30.
                tap(findText(points, "自定义"));
                android.app.Dialog own = ShadowDialog.getLatestDialog();
                EditText amount = own.findViewById(R.id.et_input_points);
                amount.setText("3");
                tap(own.findViewById(R.id.tv_points_dialog_confirm));
                assertEquals("悬赏分数不能小于5", ShadowToast.getTextOfLatestToast());
                amount.setText("30");
                tap(own.findViewById(R.id.tv_points_dialog_confirm));
            } else {
                // Row 3 is the fourth chip; the check on points_int below expects it to carry 20.
                tap(row(points, 3));
                // the chips stand apart with room round their words, and the chosen one (20) has its own colour
                TextView chosen = row(points, 3).findViewById(R.id.tv_points);
                TextView next = row(points, 4).findViewById(R.id.tv_points);
                assertTrue(chosen.getPaddingLeft() > 0 && chosen.getPaddingRight() > 0);
                // Both sides are in list coordinates (row left plus the text view's left), so this
                // says the next chip's text begins right of where the chosen chip's text ends.
                assertTrue(row(points, 4).getLeft() + next.getLeft() > row(points, 3).getLeft() + chosen.getRight());
                assertNotEquals(color(next), color(chosen));
            }
            click(ask, R.id.btn_over);
            waitUntil(ask::isFinishing);
            assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
            // The last request body's points_int is 30 for the custom round and 20 for the chip
            // round.
            assertEquals(question.equals(questions[0]) ? 30 : 20,
                    ((Number) server.lastBody("question/question/ask_question").get("points_int")).intValue());
        }

        Activity mine = myQuestions(main);
        RecyclerView asked = myQuestionsList(mine, com.cynezo.app.other.OtherFragment.MyRequestFragment.class);
        // Row 0 holds the type chips, so the questions sit in rows 1 and 2.
        waitUntil(() -> count(asked) == 3); // the type chips and my two questions
        for (int i = 0; i < 2; i++) {
            View row = row(asked, i + 1);
            // When i is 0, the test reads row 1 and expects questions[1], the later question,
            // which puts the newest first.
            assertNotNull(findText(row, questions[1 - i]));
            assertNotNull(findText(row, "Wang"));
            assertNotNull(findText(row, "未回答"));
        }
    }

    /** Opened with no expert (the classroom tab's ask button): submit stays off, and the counter counts the whole text. */
    @Test
    public void ui13_askWithoutAnExpertKeepsSubmitOffAndCountsTheText() {
        Activity main = loginUser();
        AskQuestionActivity.getIn(main, null, null, null, null, "expertCard");
        // No expert id is passed, so even with text typed the submit button must stay disabled.
        Activity ask = follow(main);
        EditText question = ask.findViewById(R.id.et_question);
        question.setText("Cloud?");
        assertFalse(ask.findViewById(R.id.btn_over).isEnabled());
        // Deleting the first character of "Cloud?" leaves "loud?", 5 characters, so the counter
        // includes the punctuation mark.
        question.getText().delete(0, 1);
        assertEquals("5", ((TextView) ask.findViewById(R.id.tv_input_num)).getText().toString());
    }

    /** The colour that a chip's background shows now. */
    private static int color(TextView chip) {
        // getCurrent picks the drawable for the chip's present state, and getDefaultColor reads
        // the default of that GradientDrawable's colour list.
        return ((android.graphics.drawable.GradientDrawable) chip.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void ui13_shareTabAskSendsNothingWithoutAnExpertAndKeepsTheTextWhileIPickOne() throws Exception {
        // One field (3, Cloud) with one expert, Wang (9); each list then holds two rows, and row 1
        // is the item tapped.
        add("android_tag", "id", "3", "tagName", "Cloud");
        add("expert_section", "id", "3", "tag_name", "Cloud", "users",
                Arrays.asList(rec("userid", "9", "nickname", "Wang", "gs", "Acme", "zy", "CTO", "avatar", "")));
        FragmentActivity main = (FragmentActivity) loginUser();
        tap(FindExpertJobTest.shareTabEntries(main, server).findViewById(R.id.send_tiwen));
        settle();
        // The screen is built with a controller instead of follow, so the pick can later be
        // delivered to this same instance through newIntent.
        ActivityController<AskQuestionActivity> ask = Robolectric.buildActivity(AskQuestionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        EditText question = ask.get().findViewById(R.id.et_question);
        question.setText("How do we move to the cloud?");
        // Text alone is not enough; submit waits for an expert.
        assertFalse(ask.get().findViewById(R.id.btn_over).isEnabled());

        // tv_non_user opens the expert picker, whose search_ex leads on to the field grid.
        click(ask.get(), R.id.tv_non_user);
        Activity select = follow(ask.get());
        click(select, R.id.search_ex);
        Activity fields = follow(select);
        RecyclerView grid = fields.findViewById(R.id.rl_select_expert_domain);
        waitUntil(() -> count(grid) == 2);
        tap(row(grid, 1).findViewById(R.id.real_item_select_expert_area));
        click(fields, R.id.btn_select_expert_domain);
        Activity experts = follow(fields);
        RecyclerView list = experts.findViewById(R.id.rl_select_expert_domain_list);
        waitUntil(() -> count(list) == 2);
        tap(row(list, 1).findViewById(R.id.ll_expert_body_area));
        settle();
        // the open ask screen comes to the front with the pick, as its launch mode makes the system do
        Intent picked = shadowOf(experts).getNextStartedActivity();
        // The picked intent targets a component declared singleTask, which is why it is handed to
        // the open screen and not launched anew.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                context().getPackageManager().getActivityInfo(picked.getComponent(), 0).launchMode);
        // Choosing an expert sends no question by itself.
        assertNull(server.lastBody("question/question/ask_question"));
        ask.newIntent(picked);
        settle();
        // The text typed before the pick survives the new intent, and the pick turns submit on.
        assertEquals("How do we move to the cloud?", question.getText().toString());
        assertTrue(ask.get().findViewById(R.id.btn_over).isEnabled());
        click(ask.get(), R.id.btn_over);
        waitUntil(ask.get()::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/ask_question");
        assertEquals("How do we move to the cloud?", sent.get("question"));
        // expert_id 9 is Wang, the expert picked in the list.
        assertEquals(9, ((Number) sent.get("expert_id")).intValue());
    }
}
