package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** UI14: as an expert, answer a question waiting for me by recording a voice reply. */
public class AnswerQuestionJobTest extends AreaJobTest {

    @Test
    public void ui14_recordAVoiceAnswerAndSendIt() {
        add("unanswer_question", "id", 61, "ask_desc", "How do we move to the cloud?", "ask_points", "20",
                "ask_time", "1700000000", "answer_id", 70, "is_read", "0",
                "ask_info", Arrays.asList(rec("nickname", "Wang", "userid", "9", "groupid", "9", "avatar", "")));
        loginUser();
        Activity waiting = launch(UnanswerQuestionActivity.class);
        RecyclerView list = waiting.findViewById(R.id.unanswer_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0).findViewById(R.id.answer_ll));
        Activity answer = follow(waiting);
        assertTrue(answer instanceof AnswerQuestionActivity);

        // the user allows the microphone and storage when asked
        shadowOf(answer.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(answer, R.id.iv_record);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        click(answer, R.id.iv_record);
        click(answer, R.id.tv_confirm);
        click(answer, R.id.text_submit);
        waitUntil(answer::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/answer_question");
        assertEquals(61, ((Number) sent.get("id")).intValue());
        assertEquals(70, ((Number) sent.get("answer_id")).intValue());
        assertTrue(((Number) sent.get("record_time")).intValue() >= 2);
        assertTrue(String.valueOf(sent.get("record_url")).endsWith(".amr"));
    }

    @Test
    public void aRecordingOfUnderTwoSecondsIsNotSentAndAQuestionCanBeDeleted() {
        add("unanswer_question", "id", 61, "ask_desc", "How do we move to the cloud?", "ask_points", "20",
                "ask_time", "1700000000", "answer_id", 70, "is_read", "0", "cmy_type", "1",
                "ask_info", Arrays.asList(rec("nickname", "Wang", "userid", "9", "groupid", "9", "avatar", "")));
        loginUser();
        Activity waiting = launch(UnanswerQuestionActivity.class);
        RecyclerView list = waiting.findViewById(R.id.unanswer_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0).findViewById(R.id.answer_ll));
        Activity answer = follow(waiting);
        shadowOf(answer.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(answer, R.id.iv_record);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(answer, R.id.iv_record);
        click(answer, R.id.tv_confirm);
        click(answer, R.id.text_submit);
        assertNull(server.lastBody("qiniu/qiniu/upload_token"));
        assertNull(server.lastBody("question/question/answer_question"));

        tap(row(list, 0).findViewById(R.id.mess_adapter_delete));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.records("unanswer_question").isEmpty());
    }
}
