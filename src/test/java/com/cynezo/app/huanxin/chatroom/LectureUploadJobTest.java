package com.cynezo.app.huanxin.chatroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

import org.junit.Test;

import java.util.Map;

/** MI31: the lecturer's messages in a live lecture room go up to the lecture record, in order. */
public class LectureUploadJobTest extends MiscTestBase {

    private static void send(Activity room, String text) {
        ((EditText) room.findViewById(R.id.ease_chat_edit)).setText(text);
        tap(room.findViewById(R.id.ease_chat_send));
        settle();
    }

    @Test
    public void mi31_theLecturersMessagesAreUploadedInOrder() {
        loggedIn(251);
        ClassRoomLectureBean lecture = new ClassRoomLectureBean();
        lecture.setId("L9");
        lecture.setLectureId("251");
        lecture.setLecturePageId("room-9");
        // as ClassRoomChatRoomActivity.goInto opens the room
        Intent intent = new Intent(context(), ClassRoomChatRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", "room-9");
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", lecture);
        intent.putExtras(bundle);
        Activity room = launch(intent, ClassRoomChatRoomActivity.class);
        send(room, "Welcome");
        send(room, "Slide one");
        waitUntil(() -> server.bodies("lecture/lecture/upload_lecture_inform").size() >= 2);
        Map<String, Object> first = server.bodies("lecture/lecture/upload_lecture_inform").get(0);
        assertEquals("L9", first.get("lecture_id"));
        assertEquals("1", first.get("type"));
        assertEquals("Welcome", first.get("content"));
        assertEquals("Slide one", server.bodies("lecture/lecture/upload_lecture_inform").get(1).get("content"));
    }
}
