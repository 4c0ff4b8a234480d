package com.cynezo.app.newclassrooms.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.QuestionDetailActivity;

import org.junit.Test;

import java.util.Arrays;

/** NC2: the classroom Q&A page (tab 2 of the main screen, its "问答" entry) lists expert-answered questions. */
public class ClassRoomQuesJobTest extends NcTestBase {

    @Test
    public void nc2_qaPageListsAnsweredQuestionsAndOpensOne() {
        member();
        add("class_room_que", "hot_experts", Arrays.asList(rec("userid", "31", "nickname", "Expert Wu")),
                "all_ques", Arrays.asList(
                        rec("id", "41", "ask_desc", "How to plan a data centre?", "answer_time", "1700000000", "answer_len", "65",
                                "ask_info", Arrays.asList(rec("userid", "7", "nickname", "Li")),
                                "answer_info", Arrays.asList(rec("userid", "31", "username", "Wu Ming", "gs", "Acme", "zy", "CIO"))),
                        rec("id", "42", "ask_desc", "Cloud or not?", "answer_time", "1690000000",
                                "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Zhao")))));
        Activity wd = launch(ClassRoomWDActivity.class);
        RecyclerView list = views(wd.getWindow().getDecorView(), RecyclerView.class).get(0);
        waitUntil(() -> count(list) == 4); // header, two questions, footer
        assertTrue(findText(row(list, 1), "How to plan a data centre?") != null);
        assertTrue(findText(row(list, 2), "Cloud or not?") != null);
        assertEquals("", server.lastBody("school/school/class_room_ques_data").get("final_id"));

        tap(row(list, 1));
        Intent next = shadowOf(wd).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("questionId"));
    }
}
