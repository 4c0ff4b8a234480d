/*
 * Walks a founder through creating live rooms. An empty title is refused with a toast, while a
 * titled one closes the form and starts the chat room with a lecture carrying the title and the
 * founder's id. Both new rooms then appear among my rooms, but another user's room does not.
 * Ending one from its sheet and refreshing turns it into a past row with a time and a delete
 * button, and deleting it removes it while the other room stays live.
 */
package com.cynezo.app.invest.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.InvestChatRoomActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.invest.MainInvestActivityTest;
import com.cynezo.app.invest.ui.LectureSheetPop;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * SV28: a founder opens two investment live rooms from the More tab (entering each), finds them among my rooms, ends
 * one, which then shows as past, and deletes it.
 */
public class PostVentureCapitalActivityTest extends AppTestBase {

    @Test
    public void sv28_roomsAreOpenedListedEndedAndDeleted() {
        // User 7 is the founder, and the started room's lecture id is checked against this id
        // below.
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "0", "groupid", "1"));
        // This room is owned by user 30, so it must not show among my rooms.
        add("venture_capital", "userid", "30", "nickname", "Zhou", "title", "Someone else's room", "status", "0",
                "begin_time", "1700000000");
        Activity invest = MainInvestActivityTest.openInvest(server);
        click(invest, R.id.layout_invest_more);
        click(invest, R.id.service_content_post);
        Activity post = follow(invest);
        assertTrue(post instanceof PostVentureCapitalActivity);
        click(post, R.id.create_lecture_save);
        // Saving with no title keeps the form open and only shows a toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.create_lecture_title)).setText("Smart Farm roadshow");
        click(post, R.id.create_lecture_save);
        waitUntil(post::isFinishing);
        // Read once the form is finishing, by which point the room activity has been started.
        Intent room = shadowOf(post).getNextStartedActivity();
        assertEquals(InvestChatRoomActivity.class.getName(), room.getComponent().getClassName());
        ClassRoomLectureBean lecture = (ClassRoomLectureBean) room.getSerializableExtra("chatBean");
        assertEquals("Smart Farm roadshow", lecture.getTitle());
        assertEquals("7", lecture.getLectureId());

        // The invest activity is still open under the finished form, so the same button opens a
        // fresh form for the second room.
        click(invest, R.id.service_content_post);
        Activity second = follow(invest);
        ((EditText) second.findViewById(R.id.create_lecture_title)).setText("Seed round Q&A");
        click(second, R.id.create_lecture_save);
        waitUntil(second::isFinishing);

        // my rooms: both live, not another's
        click(invest, R.id.service_content_invest);
        Activity rooms = follow(invest);
        assertTrue(rooms instanceof VentureCapitalListActivity);
        View live = row(rooms, "Smart Farm roadshow");
        assertEquals(View.VISIBLE, live.findViewById(R.id.tv_begin).getVisibility());
        assertEquals(View.VISIBLE, row(rooms, "Seed round Q&A").findViewById(R.id.tv_begin).getVisibility());
        assertNull(findText(rooms, "Someone else's room"));

        // ended from its sheet, it shows as past, with its delete button
        tap(live.findViewById(R.id.iv_opera));
        Activity sheet = follow(rooms);
        assertTrue(sheet instanceof LectureSheetPop);
        click(sheet, R.id.tv_over);
        waitUntil(sheet::isFinishing);
        ((XRecyclerView) rooms.findViewById(R.id.base_rv)).refresh();
        // A visible time marks a past room, and its begin label is then hidden.
        waitUntil(() -> row(rooms, "Smart Farm roadshow").findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
        View past = row(rooms, "Smart Farm roadshow");
        assertEquals(View.GONE, past.findViewById(R.id.tv_begin).getVisibility());
        tap(past.findViewById(R.id.iv_delete));
        waitUntil(() -> findText(rooms, "Smart Farm roadshow") == null);
        assertEquals(View.VISIBLE, row(rooms, "Seed round Q&A").findViewById(R.id.tv_begin).getVisibility());
    }

    /** The row of my rooms that shows the title. */
    private static View row(Activity rooms, String title) {
        return rowHolding(waitForText(rooms, title));
    }
}
