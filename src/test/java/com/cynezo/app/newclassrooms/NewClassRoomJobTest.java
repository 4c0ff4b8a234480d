package com.cynezo.app.newclassrooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.ui.MessActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * NC1: the classroom "讲座" page, hosted as ClassRoomVpFragment's first tab would host it (that tab page has no
 * host of its own yet): live, upcoming and past lectures, more past lectures on scrolling, and the Q&A banner.
 */
public class NewClassRoomJobTest extends NcTestBase {

    @Test
    public void nc1_lecturesPageShowsLecturesAndOpensAReplayAndTheQaBanner() throws Exception {
        member();
        add("class_room",
                "begin_lecture", Arrays.asList(rec("id", "11", "title", "Live: Zero trust", "nickname", "Wu")),
                "soon_lecture", Arrays.asList(rec("id", "12", "title", "Soon: Data lakes", "begin_time", "1900000000")),
                "past_lecture", Arrays.asList(rec("id", "13", "title", "Past: ERP rollout", "begin_time", "1700000000",
                        "lecturer_id", "31", "username", "Wu")));
        add("past_lecture", "id", 5, "title", "Older: Mainframes", "begin_time", "1600000000");
        // waiting for me (7): two questions put to me not yet answered and an invitation not yet read
        add("ask_question", "ask_id", "9", "answer_id", 7, "answer_status", "0");
        add("ask_question", "ask_id", "9", "answer_id", 7, "answer_status", "0");
        add("invite", "userid", "7", "discuss_id", "3", "titles", "Who owns the data?", "is_read", "0");

        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = page.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewClassRoomFragment(), "class_room_expert").commitNow();
        settle();
        // no question was pushed to her yet: no banner
        assertEquals(View.GONE, host.findViewById(R.id.ll_num).getVisibility());

        // the push of a question put to her, then the page resumes
        PushManager.sendPayload(context(), "Li 提出了问题".getBytes(StandardCharsets.UTF_8));
        settle();
        page.pause().resume();
        settle();

        RecyclerView list = (RecyclerView) host.findViewById(R.id.common_lv);
        waitForRow(list, "Past: ERP rollout");
        assertNotNull(waitForRow(list, "Live: Zero trust"));
        assertNotNull(waitForRow(list, "Soon: Data lakes"));
        assertNotNull(waitForText(host, "您有3个新咨询等待您回答"));

        // a scroll that comes to rest at the end of the list loads the past lectures before the last one shown
        row(list, count(list) - 1);
        java.lang.reflect.Field scroll = RecyclerView.class.getDeclaredField("mScrollListener");
        scroll.setAccessible(true);
        ((RecyclerView.OnScrollListener) scroll.get(list)).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> count(list) == 6);
        assertEquals("13", server.lastBody("lecture/lecture/past_lecture_infos").get("last_id"));

        // the user scrolls the list to the past lecture's row, below the header rows
        list.scrollToPosition(4);
        settle();
        tap(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_item_cr_hb_chair_ll));
        Intent replay = shadowOf(host).getNextStartedActivity();
        assertEquals(ClassRoomChatBasePastActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("13", ((ClassRoomLectureBean) replay.getSerializableExtra("chatBean")).getId());

        tap(host.findViewById(R.id.ll_num));
        Intent messages = shadowOf(host).getNextStartedActivity();
        assertEquals(MessActivity.class.getName(), messages.getComponent().getClassName());
    }
}
