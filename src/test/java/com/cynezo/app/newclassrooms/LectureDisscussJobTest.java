package com.cynezo.app.newclassrooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.EvaluateDialog;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

import org.junit.Test;

import java.util.Map;

/**
 * NC3: a past lecture's comment page (opened by the replay screen's "evaluate" button) shows its ratings, and the
 * write button rates the lecture.
 */
public class LectureDisscussJobTest extends NcTestBase {

    /** The intent that ClassRoomPastCommentLayout's evaluate button builds for lecture 55 of teacher 99. */
    static Intent evaluateIntent() {
        ClassRoomLectureBean lecture = new ClassRoomLectureBean();
        lecture.setTitle("Cloud costs");
        Intent intent = new Intent(context(), LectureDisscussActivity.class);
        intent.putExtra("userid", "99");
        intent.putExtra("isLeft", true);
        intent.putExtra("id", "55");
        intent.putExtra("columns", "0");
        intent.putExtra("bean", lecture);
        return intent;
    }

    @Test
    public void nc3_lectureCommentsShowAndTheWriteButtonRatesTheLecture() {
        member();
        add("commont", "question_id", "55", "columns", 4, "content", "Clear and useful", "nickname", "Zhao",
                "score", "5", "user", rec("userid", "8", "nickname", "Zhao"));
        add("main_comment", "question_id", "55", "columns", "4", "is_main_comment", "0");
        Activity page = launch(evaluateIntent(), LectureDisscussActivity.class);
        ListView list = (ListView) page.findViewById(R.id.discuss_listview);
        waitUntil(() -> list.getAdapter().getCount() == 2); // header and the comment
        layout(page.getWindow().getDecorView());
        assertNotNull(findText(list, "Clear and useful"));

        click(page, R.id.discuss_write);
        Activity rate = follow(page);
        assertEquals(EvaluateDialog.class, rate.getClass());
        ((RatingBar) rate.findViewById(R.id.evaluate_rating)).setRating(4);
        ((EditText) rate.findViewById(R.id.evaluate_content)).setText("Good examples");
        click(rate, R.id.evaluate_send);
        waitUntil(rate::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/add_commont");
        assertEquals("55", sent.get("question_id"));
        assertEquals(4, ((Number) sent.get("columns")).intValue());
        assertEquals("4.0", sent.get("score"));
        assertEquals("Good examples", sent.get("content"));
    }

    @Test
    public void theLecturerCannotRateTheirOwnLecture() {
        member();
        add("main_comment", "question_id", "55", "columns", "4", "is_main_comment", "0");
        Intent intent = evaluateIntent();
        intent.putExtra("userid", com.cynezo.app.util.SpUtils.getString(context(), "userRunId", "-1"));
        Activity page = launch(intent, LectureDisscussActivity.class);
        waitUntil(() -> server.lastBody("question/question/main_comment") != null);
        settle();
        assertEquals(android.view.View.GONE, page.findViewById(R.id.discuss_write).getVisibility());
    }
}
