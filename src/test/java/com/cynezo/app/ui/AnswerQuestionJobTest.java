package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.other.OtherFragment.MySolvedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** UI14: as an expert, answer a question waiting for me by recording a voice reply. */
public class AnswerQuestionJobTest extends AreaJobTest {

    /** A question that Wang (9, an expert) put to me (7), waiting for my answer, as ask_question stores it. */
    private void waiting(int id, String desc, String time) {
        add("ask_question", "id", id, "type", "1", "ask_id", "9", "ask_desc", desc, "ask_points", "20", "ask_time", time,
                "answer_id", 7, "answer_status", "0", "is_read", "0", "identity_list", "专家,",
                "ask_info", Arrays.asList(rec("nickname", "Wang", "userid", "9", "groupid", "9", "avatar", "")),
                "answer_info", Arrays.asList(rec("nickname", "Li", "userid", "7", "groupid", "1", "avatar", "")));
    }

    /** Me tab, 消息, 待解决: the questions put to me that I have not answered. */
    private ActivityController<UnanswerQuestionActivity> questionsToMe(Activity main) {
        ServiceTestHelp.meTab(main);
        click(main, R.id.myinfos_message);
        Activity messages = follow(main);
        click(messages, R.id.unans);
        ActivityController<UnanswerQuestionActivity> waiting = Robolectric.buildActivity(UnanswerQuestionActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup();
        settle();
        return waiting;
    }

    private void record(Activity answer, int seconds) {
        click(answer, R.id.iv_record);
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        click(answer, R.id.iv_record);
        click(answer, R.id.tv_confirm);
        click(answer, R.id.text_submit);
    }

    /**
     * Two questions wait for me: I ignore one (it stays, marked 已忽略) and answer the other by voice (a first recording
     * under two seconds is not sent); back on the list only the ignored one is left, and 我的回答 opens the answered
     * question with my answer's length.
     */
    @Test
    public void ui14_ignoreOneQuestionAndAnswerTheOtherByVoice() {
        waiting(61, "How do we move to the cloud?", "1700000000");
        waiting(62, "Which database comes first?", "1700000100");
        Activity main = loginUserWithMyQuestions();
        ActivityController<UnanswerQuestionActivity> screen = questionsToMe(main);
        Activity waiting = screen.get();
        RecyclerView list = waiting.findViewById(R.id.unanswer_rv);
        waitUntil(() -> count(list) == 2);
        View ignored = row(list, 0);
        assertNotNull(findText(ignored, "Which database comes first?"));
        tap(ignored.findViewById(R.id.tv_ignore));
        waitUntil(() -> row(list, 0).findViewById(R.id.tv_ignored).getVisibility() == View.VISIBLE);

        tap(row(list, 1).findViewById(R.id.answer_ll));
        Activity answer = follow(waiting);
        assertTrue(answer instanceof AnswerQuestionActivity);
        // the user allows the microphone and storage when asked
        shadowOf(answer.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        record(answer, 1);
        assertNull(server.lastBody("question/question/answer_question"));
        record(answer, 4);
        waitUntil(answer::isFinishing);

        // the list comes back to the front and asks again: the ignored question is left, still marked
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> count(list) == 1 && findText(list, "Which database comes first?") != null);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_ignored).getVisibility());

        waiting.finish();
        Activity mine = myQuestions(main);
        tap(findText(mine, "我的回答"));
        showFrame(mine); // the pager slides to the page
        RecyclerView solved = myQuestionsList(mine, MySolvedFragment.class);
        waitUntil(() -> count(solved) == 1);
        tap(row(solved, 0));
        Activity detail = follow(mine);
        RecyclerView question = detail.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(question) >= 2);
        assertNotNull(findText(row(question, 0), "How do we move to the cloud?"));
        Number seconds = (Number) server.lastBody("question/question/answer_question").get("record_time");
        assertNotNull(JobSteps.waitText(server, row(question, 0), "0'" + seconds + "\""));
    }

    @Test
    public void aQuestionToMeCanBeDeleted() {
        waiting(61, "How do we move to the cloud?", "1700000000");
        Activity main = loginUser();
        server.record("users", 7).putAll(rec("share_imgurl", "", "member_user", rec("type", "0"), "tubiao", Arrays.asList()));
        ActivityController<UnanswerQuestionActivity> screen = questionsToMe(main);
        Activity waiting = screen.get();
        RecyclerView list = waiting.findViewById(R.id.unanswer_rv);
        waitUntil(() -> count(list) == 1);
        tap(row(list, 0).findViewById(R.id.mess_adapter_delete));
        waitUntil(() -> count(list) == 0);
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.unanswer_none).getVisibility());
        assertEquals(2, server.bodies("v2/share/get_unanswer_question_list").size());
    }
}
