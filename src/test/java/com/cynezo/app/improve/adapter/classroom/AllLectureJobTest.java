package com.cynezo.app.improve.adapter.classroom;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** UI18: the lectures from the classroom tab: a live one opens its room, a past one its replay; all guests' past lectures. */
public class AllLectureJobTest extends AreaJobTest {

    @Test
    public void ui18_liveLectureOpensItsRoomAndPastOneItsReplay() {
        add("lecture_page", "seminar", Collections.emptyList(),
                "being_cio", Arrays.asList(rec("id", "31", "title", "Cloud today", "condition", "1", "lecturer_id", "9",
                        "nickname", "Wang", "avatar", "http://img.example/9.png", "begin_time", "1700000000", "peo_number", "12")),
                "past_lecture", Arrays.asList(rec("id", "30", "title", "Cloud last year", "condition", "", "lecturer_id", "9",
                        "nickname", "Wang", "avatar", "http://img.example/9.png", "begin_time", "1600000000", "peo_number", "40")));
        Activity main = loginUser();
        Activity lectures = launch(new Intent(main, AllLectureActivity.class), AllLectureActivity.class);
        RecyclerView list = lectures.findViewById(R.id.recycel_lv);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Cloud today", ((TextView) row(list, 1).findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());

        tap(row(list, 1).findViewById(R.id.liner_item));
        Intent live = shadowOf(lectures).getNextStartedActivity();
        assertEquals(ClassRoomChatRoomActivity.class.getName(), live.getComponent().getClassName());
        tap(row(list, 2).findViewById(R.id.liner_item));
        Intent replay = shadowOf(lectures).getNextStartedActivity();
        assertEquals(ClassRoomChatBasePastActivity.class.getName(), replay.getComponent().getClassName());

        // the Q&A page's "all guests": the experts' past lectures (type 7; not the CIOs'), ten and then the next two as
        // the user swipes on to the end
        add("class_room_que", "hot_experts", Collections.emptyList(), "hot_ques", Collections.emptyList(),
                "past_lecture", Collections.emptyList(), "begin_lecture", Collections.emptyList(), "soon_lecture", Collections.emptyList());
        add("class_room_tiny_chair", "type", 7, "begin_lecture", Collections.emptyList(), "soon_lecture", Collections.emptyList());
        for (int i = 1; i <= 12; i++) {
            add("past_lecture", "id", 200 + i, "type", 7, "title", "Expert talk " + i, "lecturer_id", "9", "nickname", "Wang",
                    "begin_time", String.valueOf(1600000000 + i));
        }
        add("past_lecture", "id", 300, "type", 8, "title", "CIO talk", "lecturer_id", "4", "nickname", "Zhou",
                "begin_time", "1600000000");
        Activity questions = launch(new Intent(main, ClassRoomWDActivity.class), ClassRoomWDActivity.class);
        tap(waitForText(questions, "all guests"));
        Activity guests = follow(questions);
        RecyclerView talks = guests.findViewById(R.id.base_recycler_view);
        waitUntil(() -> count(talks) == 12); // header, ten lectures, footer
        swipeUntil(talks, 14);
        for (int i = 1; i <= 12; i++) {
            assertNotNull(findText(row(talks, i), "Expert talk " + (13 - i)));
        }
        assertNotNull(findText(row(talks, 13), guests.getString(R.string.footer_type_not_more)));
    }
}
