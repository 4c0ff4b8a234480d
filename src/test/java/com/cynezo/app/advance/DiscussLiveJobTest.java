package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * UI20: join a live expert discussion from my discussions, see who takes part and post a comment, which then shows;
 * the host ends it.
 */
public class DiscussLiveJobTest extends AreaJobTest {

    @Test
    public void ui20_joinMyLiveDiscussionPostACommentAndEndIt() {
        for (int id : new int[]{101, 102}) {
            add("speciallist", "id", id, "status", "1", "userid", "7", "nickname", "Li", "avatar", "", "groupid", "1",
                    "group_id", "g" + id, "begin_date", "1700000000", "preview_date", "1700000000", "collect_count", "0",
                    "is_collect", "0", "is_oppointment", "0", "listents_count", id == 101 ? 2 : 5);
        }
        add("class_room_past_chat_discuss", "id", 101, "is_collect", "0", "discuss_infos", Collections.emptyList(),
                "discuss_master", rec("userid", "7", "nickname", "Li", "avatar", ""),
                "discuss_gurst", Arrays.asList(rec("userid", "12", "nickname", "Zhao", "avatar", "")),
                "discuss_listen", Arrays.asList(rec("userid", "9", "nickname", "Wang", "avatar", ""),
                        rec("userid", "15", "nickname", "Sun", "avatar", "")));
        for (String remark : new String[]{"Who chairs?", "Is there a recording?", "Slides please"}) {
            add("interaction", "dis_id", "101", "userid", "15", "nickname", "Sun", "avatar", "", "content", remark,
                    "push_date", "1700000000");
        }
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0", "share_imgurl", "", "member_user", rec("type", "0"),
                "tubiao", Arrays.asList(rec("type", "5", "title", "我的研讨", "img", "")));
        Activity main = loginAs("13800000007", "secret7");
        click(main, R.id.main_tab_me);
        waitUntil(() -> findText(main, "我的研讨") != null);
        tap(findText(main, "我的研讨"));
        Activity mine = follow(main);
        ListView events = mine.findViewById(R.id.list_view);
        waitUntil(() -> findText(events, "2人参与") != null);
        tap(row(events, "2人参与"));
        DiscussTestActivity discuss = (DiscussTestActivity) follow(mine);
        waitUntil(() -> "2  人参与".equals(((TextView) discuss.findViewById(R.id.tv_num)).getText().toString()));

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

        // I host it and end it; My discussions, opened again, show it ended and the other one still live
        click(discuss, R.id.discuss_close);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直播结束"));
        waitUntil(() -> "已经关闭直播".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(discuss::isFinishing);
        click(mine, R.id.Down_back);
        tap(findText(main, "我的研讨"));
        Activity again = follow(main);
        ListView after = again.findViewById(R.id.list_view);
        waitUntil(() -> findText(after, "2人参与") != null);
        String ended = new SimpleDateFormat("yyyy MM/dd HH:mm").format(new Date(1700000000000L));
        assertEquals(ended, ((TextView) row(after, "2人参与").findViewById(R.id.time_specia)).getText().toString());
        assertEquals(View.VISIBLE, row(after, "5人参与").findViewById(R.id.image_live).getVisibility());
        tap(row(after, "2人参与"));
        assertEquals(DiscussPastActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row of the list on the screen that shows the text. */
    private static View row(ListView list, String text) {
        View v = findText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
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
