/*
 * Checks that messages the lecturer types in a live lecture room are posted, in the order typed,
 * to the lecture's upload endpoint. It also checks that the replay of that lecture then lists
 * those two messages, while another lecture's replay lists none. The test seeds two lecture
 * records and opens the room with the same extras the app passes. It sends through the chat box,
 * reads back the request bodies that `server` recorded, and then opens each replay from the room.
 */
package com.cynezo.app.huanxin.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

import org.junit.Test;

import java.util.Map;

/** MI31: the lecturer's messages in a live lecture room go up to the lecture record, in order: its replay shows them. */
public class LectureUploadJobTest extends MiscTestBase {

    /**
     * Types the text into the chat box and taps send, then settles so each message is handled
     * before the next one is typed, which keeps the sends in the given order.
     */
    private static void send(Activity room, String text) {
        ((EditText) room.findViewById(R.id.ease_chat_edit)).setText(text);
        tap(room.findViewById(R.id.ease_chat_send));
        settle();
    }

    @Test
    public void mi31_theLecturersMessagesAreUploadedInOrder() {
        // User 251 is the lecturer_id of both seeded lectures, so the logged-in user is the
        // lecturer of each.
        loggedIn(251);
        // L9 is the lecture under test, with room "room-9". L8 has status "1", which the lecture
        // helper in AllLectureJobTest marks as ended, and serves as the other lecture whose replay
        // must stay empty.
        add("lecture", "id", "L9", "title", "Cloud talk", "nickname", "User251", "status", "0", "lecture_id", "room-9",
                "lecturer_id", "251");
        add("lecture", "id", "L8", "title", "Older talk", "nickname", "User251", "status", "1", "lecture_id", "room-8",
                "lecturer_id", "251");
        ClassRoomLectureBean lecture = new ClassRoomLectureBean();
        // The bean id "L9" is what the upload carries as lecture_id, as the first assertion
        // checks.
        lecture.setId("L9");
        lecture.setLectureId("251");
        lecture.setLecturePageId("room-9");
        // as ClassRoomChatRoomActivity.goInto opens the room
        Intent intent = new Intent(context(), ClassRoomChatRoomActivity.class);
        Bundle bundle = new Bundle();
        // The room's page id "room-9" goes in as userId, beside chat type 3 and the bean, as the
        // room's own opener passes them.
        bundle.putString("userId", "room-9");
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", lecture);
        intent.putExtras(bundle);
        Activity room = launch(intent, ClassRoomChatRoomActivity.class);
        send(room, "Welcome");
        send(room, "Slide one");
        // Uploads happen off the send taps, so the test waits until both bodies are recorded
        // before reading them by index.
        waitUntil(() -> server.bodies("lecture/lecture/upload_lecture_inform").size() >= 2);
        Map<String, Object> first = server.bodies("lecture/lecture/upload_lecture_inform").get(0);
        assertEquals("L9", first.get("lecture_id"));
        assertEquals("1", first.get("type"));
        assertEquals("Welcome", first.get("content"));
        assertEquals("Slide one", server.bodies("lecture/lecture/upload_lecture_inform").get(1).get("content"));

        // the replay of the lecture, as a lecture list opens it, shows the two messages in order; another's, none
        Activity replay = replay(room, "L9");
        ListView messages = (ListView) replay.findViewById(R.id.ease_chat_list);
        // Waits for exactly two rows, so a third stray message or a missing one fails here.
        waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 2);
        View welcome = rowOf(messages, "Welcome");
        // Order on screen is checked by vertical position: "Welcome" must sit above "Slide one".
        assertTrue(welcome.getTop() < rowOf(messages, "Slide one").getTop());
        Activity other = replay(room, "L8");
        ListView none = (ListView) other.findViewById(R.id.ease_chat_list);
        // Each replay sends one past-chat request, so two recorded requests means L8's has gone
        // out. The settle then lets its answer reach the list before the empty count is read.
        waitUntil(() -> server.bodies("lecture/lecture/class_room_past_chat_data").size() == 2);
        settle();
        assertEquals(0, none.getAdapter().getCount());
    }

    /** The replay of the lecture with the id, opened as ClassRoomChatBasePastActivity.goInto opens it. */
    private static Activity replay(Activity from, String id) {
        // Only the id and a page id are set. For "L9" the page id becomes "room-L9", not the live
        // room's "room-9".
        ClassRoomLectureBean past = new ClassRoomLectureBean();
        past.setId(id);
        past.setLecturePageId("room-" + id);
        ClassRoomChatBasePastActivity.goInto(from, past);
        // Returns the replay activity that goInto started from `from`.
        return follow(from);
    }
}
