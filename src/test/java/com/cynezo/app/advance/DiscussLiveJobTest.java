package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * UI20: the host starts a preview from my discussions, which then shows live; join a live expert discussion from my
 * discussions, see who takes part and post a comment, which then shows; the host ends it.
 */
public class DiscussLiveJobTest extends AreaJobTest {

    @Test
    public void ui20_joinMyLiveDiscussionPostACommentAndEndIt() {
        for (int id : new int[]{101, 102, 103}) {
            add("speciallist", "id", id, "status", id == 103 ? "0" : "1", "userid", "7", "nickname", "Li", "avatar", "",
                    "groupid", "1", "group_id", "g" + id, "begin_date", "1700000000", "preview_date", "1900000000",
                    "room_name", "room" + id, "stream_url", "", "rtmp_url", "", "dis_discuss", Collections.emptyList());
        }
        listeners("102", 5);
        listeners("103", 6);
        server.record("speciallist", 103).remove("begin_date"); // a preview has not begun
        add("room_token", "discuss_id", "103", "token", "rt-103");
        // 101: my guest Zhao, and Wang and Sun, who joined its room
        server.record("speciallist", 101).putAll(rec("guests", Arrays.asList("12"), "discuss_infos", Collections.emptyList()));
        add("users", "id", 12, "userid", "12", "nickname", "Zhao", "avatar", "");
        add("join_live_room", "dis_id", "101", "userid", "9", "nickname", "Wang", "avatar", "");
        add("join_live_room", "dis_id", "101", "userid", "15", "nickname", "Sun", "avatar", "");
        for (String remark : new String[]{"Who chairs?", "Is there a recording?", "Slides please"}) {
            add("interaction", "dis_id", "101", "userid", "15", "nickname", "Sun", "avatar", "", "content", remark,
                    "push_date", "1700000000");
        }
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0", "share_imgurl", "", "member_user", rec("type", "0"),
                "tubiao", Arrays.asList(rec("type", "5", "title", "我的研讨", "img", "")));
        Activity main = loginAs("13800000007", "secret7");
        Activity mine = myDiscussions(main);
        ListView events = mine.findViewById(R.id.list_view);
        waitUntil(() -> findText(events, "2人参与") != null);
        // I start my preview (it shows when it is due): its live room opens with the event's room
        tap(rowOf(events, new SimpleDateFormat("MM/dd HH:mm").format(new Date(1900000000000L))));
        Activity preview = follow(mine);
        waitUntil(() -> preview.findViewById(R.id.ll_grust).getVisibility() == View.VISIBLE);
        click(preview, R.id.start_discuss);
        waitUntil(preview::isFinishing);
        assertEquals("room103", shadowOf(preview).getNextStartedActivity().getStringExtra("roomName"));
        // in the room of 101 I am one of those in it, beside Wang and Sun
        tap(rowOf(events, "2人参与"));
        ActivityController<DiscussTestActivity> room = Robolectric.buildActivity(DiscussTestActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup();
        DiscussTestActivity discuss = room.get();
        waitUntil(() -> "3  人参与".equals(((TextView) discuss.findViewById(R.id.tv_num)).getText().toString()));

        showFrame(discuss); // the title row's scroll to the first tab runs out
        tap(findText(discuss.findViewById(R.id.tab_layout), "互动"));
        waitUntil(() -> shows(discuss.getWindow().getDecorView(), "Who chairs?"));
        EditText input = discuss.findViewById(R.id.text_input);
        input.requestFocus();
        shadowOf(discuss).setCurrentFocus(input);
        input.setText("Which rules apply to small firms?");
        click(discuss, R.id.btn_send);
        waitUntil(() -> "发表成功!".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = server.lastBody("seminars/interaction");
        assertEquals("101", sent.get("dis_id"));
        assertEquals("Which rules apply to small firms?", sent.get("content"));
        // the comments are loaded again and show the new one
        waitUntil(() -> shows(discuss.getWindow().getDecorView(), "Which rules apply to small firms?"));

        // I host it and end it; My discussions, opened again, show it ended, the other one still live and the one
        // I started live
        click(discuss, R.id.discuss_close);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直播结束"));
        waitUntil(() -> "已经关闭直播".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(discuss::isFinishing);
        room.pause().stop().destroy();
        click(mine, R.id.Down_back);
        Activity again = myDiscussions(main);
        ListView after = again.findViewById(R.id.list_view);
        waitUntil(() -> findText(after, "2人参与") != null);
        String ended = new SimpleDateFormat("yyyy MM/dd HH:mm").format(new Date(1700000000000L));
        assertEquals(ended, ((TextView) rowOf(after, "2人参与").findViewById(R.id.time_specia)).getText().toString());
        View live = rowOf(after, "5人参与").findViewById(R.id.image_live);
        assertTrue(live.isShown() && live.getWidth() > 0 && live.getHeight() > 0);
        View review = rowOf(after, "2人参与").findViewById(R.id.image_review);
        assertTrue(review.isShown() && review.getWidth() > 0 && review.getHeight() > 0);
        assertEquals(View.VISIBLE, rowOf(after, "6人参与").findViewById(R.id.image_live).getVisibility());
        tap(rowOf(after, "2人参与"));
        assertEquals(DiscussPastActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ui20_aListenerEntersALiveDiscussionHeReservedFromMyDiscussions() {
        for (int id : new int[]{201, 202, 203}) {
            add("speciallist", "id", id, "status", "0", "userid", "31", "nickname", "Wu", "avatar", "", "groupid", "1",
                    "group_id", "g" + id, "begin_date", "1700000000", "preview_date", "1700000000");
        }
        add("make", "discuss_id", "203", "userid", "15");
        server.record("speciallist", 202).put("discuss_infos", Collections.emptyList());
        listeners("201", 3);
        listeners("202", 4);
        listeners("203", 5);
        add("class_room", "proseminar_is_start", "0", "consult_count", 0, "answer", Collections.emptyList(),
                "classroom_trailer", Collections.emptyList(), "discuss_carousel", Collections.emptyList(),
                "hot", Collections.emptyList(), "microlecture", Collections.emptyList(), "recommend", Collections.emptyList());
        add("users", "id", 9, "userid", 9, "phone", "13800000009", "password", "secret9", "nickname", "Wang",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0", "share_imgurl", "", "member_user", rec("type", "0"),
                "tubiao", Arrays.asList(rec("type", "5", "title", "我的研讨", "img", "")));
        FragmentActivity main = (FragmentActivity) loginAs("13800000009", "secret9");

        // the share tab's discussions, newest first: I reserve the two previews 201 and 202, and 203 by mistake,
        // which I cancel
        click(main, R.id.main_tab_share);
        Fragment hub = main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        tap(main.findViewById(R.id.btn_home_act_enter_know));
        tap(main.findViewById(R.id.btn_home_act_enter));
        tap(hub.getView().findViewById(R.id.item_yt));
        Activity specials = follow(main);
        ListView all = specials.findViewById(R.id.list_view);
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3);
        for (int at : new int[]{2, 1, 0}) {
            tap(rowAt(all, at).findViewById(R.id.relative_make));
            waitUntil(() -> "已预约".contentEquals(((TextView) rowAt(all, at).findViewById(R.id.text_make)).getText()));
        }
        tap(rowAt(all, 0).findViewById(R.id.relative_make));
        waitUntil(() -> "预约".contentEquals(((TextView) rowAt(all, 0).findViewById(R.id.text_make)).getText()));
        click(specials, R.id.Down_back);
        // the host starts both (as his start by touch does: the host test above)
        server.record("speciallist", 201).put("status", "1");
        server.record("speciallist", 202).put("status", "1");

        // My discussions list the two I reserved, hosted by another, and not the one that someone else reserved
        Activity mine = myDiscussions(main);
        ListView events = mine.findViewById(R.id.list_view);
        waitUntil(() -> findText(events, "4人参与") != null);
        assertEquals(2, events.getAdapter().getCount());
        assertNotNull(findText(events, "3人参与"));
        assertNull(findText(events, "5人参与"));
        assertEquals("主持人:Wu", ((TextView) rowOf(events, "4人参与").findViewById(R.id.name_specia)).getText().toString());
        tap(rowOf(events, "4人参与"));
        ActivityController<DiscussTestActivity> room = Robolectric.buildActivity(DiscussTestActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup();
        DiscussTestActivity discuss = room.get();
        // in the room I am its fifth listener
        waitUntil(() -> "5  人参与".equals(((TextView) discuss.findViewById(R.id.tv_num)).getText().toString()));
        // neither host nor guest: I may collect it
        assertEquals(View.VISIBLE, discuss.findViewById(R.id.rl_Ishare).getVisibility());
        // while I am in it, My discussions count me; once I have left it (its close button), they do not
        ListView during = myDiscussions(main).findViewById(R.id.list_view);
        waitUntil(() -> findText(during, "5人参与") != null);
        assertNotNull(findText(during, "3人参与"));
        click(discuss, R.id.discuss_close);
        waitUntil(discuss::isFinishing);
        room.pause().stop().destroy();
        waitUntil(() -> server.bodies("discuss/discuss/go_out_classroom").size() == 1);
        ListView after = myDiscussions(main).findViewById(R.id.list_view);
        waitUntil(() -> findText(after, "4人参与") != null);
        assertNull(findText(after, "5人参与"));
    }

    /** Those in the room of the event: n users who joined it. */
    private void listeners(String disId, int n) {
        for (int i = 0; i < n; i++) {
            add("join_live_room", "dis_id", disId, "userid", String.valueOf(40 + i), "nickname", "Listener " + i, "avatar", "");
        }
    }

    private static boolean shows(View v, String text) {
        if (v.getId() == R.id.comment_text && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aDiscussionTheServerDoesNotKnowClosesItsRoomAndItsReplay() {
        loginUser();
        Intent live = new Intent(context(), DiscussTestActivity.class);
        live.putExtra("discussId", "404");
        DiscussTestActivity room = launch(live, DiscussTestActivity.class);
        waitUntil(room::isFinishing);
        Intent past = new Intent(context(), DiscussPastActivity.class);
        past.putExtra("discussId", "404");
        DiscussPastActivity replay = launch(past, DiscussPastActivity.class);
        waitUntil(replay::isFinishing);
        assertTrue(server.records("interaction").isEmpty());
    }
}
