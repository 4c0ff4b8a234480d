/*
 * Drives the answer flow for questions waiting on the user, from the Me tab's messages to the
 * waiting list and the company answer screen. The first test checks the recording timer: a
 * half-second recording that is paused and resumed, followed by three more seconds, must report
 * three seconds. The second test seeds a company question with a contract id and a question of the
 * user's own. It answers the company question with a four-second voice reply, checks the contract
 * and duration that were sent, and then resumes the list to find only the other question left.
 * Audio and storage permissions are granted before the record button is first pressed.
 */
package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.UnanswerQuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** C6: a question a company's contract put to me (Me tab, 消息, 待解决) is answered by a recorded voice reply. */
public class CompanyQuestionsJobTest extends AppTestBase {

    /** Recording paused and resumed within a second counts each second once. */
    @Test
    public void c6_aQuickPauseAndResumeCountsEachSecondOnce() {
        JobSteps.user(server, "tubiao", Arrays.asList(), "share_imgurl", "", "member_user", rec("type", "0"));
        // contract_id 801 and cmy_type 0 go with this question; answer_id 7 matches the user in
        // answer_info.
        add("ask_question", "id", 95, "ask_desc", "Which cloud for ERP?", "ask_points", "5", "ask_time", "1700000000",
                "answer_id", 7, "answer_status", "0", "is_read", "0", "contract_id", "801", "cmy_type", "0",
                "ask_info", Arrays.asList(rec("nickname", "Zhao", "userid", "9", "groupid", "9", "avatar", "")),
                "answer_info", Arrays.asList(rec("nickname", "Li", "userid", "7", "groupid", "1", "avatar", "")));
        Activity main = JobSteps.login();
        ServiceTestHelp.meTab(main);
        click(main, R.id.myinfos_message);
        Activity messages = follow(main);
        click(messages, R.id.unans);
        Activity waiting = follow(messages);
        JobSteps.waitText(server, waiting, "Which cloud for ERP?");
        JobSteps.clickText(waiting, "Which cloud for ERP?");
        Activity answer = follow(waiting);
        // The permissions are granted on the application's shadow before the first record press.
        shadowOf(answer.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(answer, R.id.iv_record);
        // Idling the main looper for half a second advances Robolectric's scheduler clock, so
        // callbacks the recorder posted for that span run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // These two presses pause and resume within the same second; half a second plus the later
        // three seconds must still give 03 on the label.
        click(answer, R.id.iv_record);
        click(answer, R.id.iv_record);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(answer, R.id.iv_record);
        JobSteps.clickText(answer, "完成");
        JobSteps.waitText(server, answer, "录音时长为03秒");
    }

    /**
     * A company's question and a question of my own wait for me: the company's is answered by voice (提交 before any
     * recording sends nothing); back on the list, which asks again, only my own is left.
     */
    @Test
    public void c6_aCompanyQuestionIsAnsweredByVoice() {
        JobSteps.user(server, "tubiao", Arrays.asList(), "share_imgurl", "", "member_user", rec("type", "0"));
        add("ask_question", "id", 95, "ask_desc", "Which cloud for ERP?", "ask_points", "5", "ask_time", "1700000000",
                "answer_id", 7, "answer_status", "0", "is_read", "0", "contract_id", "801", "cmy_type", "0",
                "ask_info", Arrays.asList(rec("nickname", "Zhao", "userid", "9", "groupid", "9", "avatar", "")),
                "answer_info", Arrays.asList(rec("nickname", "Li", "userid", "7", "groupid", "1", "avatar", "")));
        add("ask_question", "id", 96, "type", "1", "ask_desc", "How do I start?", "ask_points", "0",
                "ask_time", "1700000100", "answer_id", 7, "answer_status", "0", "is_read", "0",
                "ask_info", Arrays.asList(rec("nickname", "Sun", "userid", "10", "groupid", "9", "avatar", "")),
                "answer_info", Arrays.asList(rec("nickname", "Li", "userid", "7", "groupid", "1", "avatar", "")));
        Activity main = JobSteps.login();
        ServiceTestHelp.meTab(main);
        click(main, R.id.myinfos_message);
        Activity messages = follow(main);
        click(messages, R.id.unans);
        // The waiting list is built with a controller instead of follow, so the test can later
        // take it back through restart and resume.
        ActivityController<UnanswerQuestionActivity> screen = Robolectric.buildActivity(UnanswerQuestionActivity.class,
                JobSteps.started(messages)).setup();
        Activity waiting = screen.get();
        RecyclerView list = (RecyclerView) waiting.findViewById(R.id.unanswer_rv);
        JobSteps.waitText(server, waiting, "How do I start?");
        // Both questions are waiting at first: the company one and question 96, which has type 1.
        assertRowsShown(list, 2);
        JobSteps.clickText(waiting, "Which cloud for ERP?");
        Activity answer = follow(waiting);
        assertTrue(answer instanceof ComAnswerQuestionActivity);

        // the user allows the microphone and storage when asked
        shadowOf(answer.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(answer, R.id.text_submit);
        // Submitting before any recording must not even ask for an upload token, so the token
        // body's absence shows nothing was sent.
        assertNull(server.lastBody("qiniu/qiniu/upload_token"));
        click(answer, R.id.iv_record);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        click(answer, R.id.iv_record);
        JobSteps.clickText(answer, "完成");
        JobSteps.waitText(server, answer, "录音时长为04秒");
        JobSteps.clickText(answer, "提交");
        waitUntil(answer::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/answer_question_com");
        assertEquals("801", sent.get("contract_id"));
        // record_time is read as a Number and compared as an int, so integer and decimal forms in
        // the body both pass; four idle seconds give 4.
        assertEquals(4, ((Number) sent.get("record_time")).intValue());

        screen.pause().stop().restart().start().resume(); // back on the list, which asks again
        // Only question 96 should be left once the list asks again.
        waitUntil(() -> count(list) == 1);
        assertNotNull(findText(list, "How do I start?"));
        assertNull(findText(list, "Which cloud for ERP?"));
    }
}
