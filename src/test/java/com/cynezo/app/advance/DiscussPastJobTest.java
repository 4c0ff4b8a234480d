package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** UI21: watch a past discussion that I collected from my discussions, read its messages and comments, comment, uncollect it. */
public class DiscussPastJobTest extends AreaJobTest {

    @Test
    public void ui21_pastDiscussionShowsItsMessagesTakesACommentAndIsUncollected() {
        // those who were in the rooms: Sun and Qian in 102's, three in 103's
        add("join_live_room", "dis_id", "102", "userid", "15", "nickname", "Sun", "avatar", "");
        add("join_live_room", "dis_id", "102", "userid", "16", "nickname", "Qian", "avatar", "");
        for (String user : new String[]{"15", "16", "17"}) {
            add("join_live_room", "dis_id", "103", "userid", user, "nickname", "Listener " + user, "avatar", "");
        }
        add("interaction", "dis_id", "102", "nickname", "Sun", "content", "Clear answers, thanks", "push_date", "1700000000");
        add("interaction", "dis_id", "101", "nickname", "Zhao", "content", "Another discussion", "push_date", "1700000100");
        // two ended discussions that Wang hosted and I collected, and one that only Sun collected
        for (int id : new int[]{102, 103, 104}) {
            add("speciallist", "id", id, "status", "2", "userid", "9", "nickname", "Wang", "avatar", "", "groupid", "1",
                    "group_id", "g" + id, "begin_date", "1700000000", "preview_date", "1700000000");
        }
        // the host's messages, as the live room uploaded them (upload_lecture_inform_discuss)
        add("discuss_inform", "lecture_id", "102", "type", "1", "url", "Welcome, everyone", "userid", "9", "nickname", "Wang",
                "date", "1700000000");
        add("discuss_inform", "lecture_id", "102", "type", "1", "url", "Today: who owns the data", "userid", "9",
                "nickname", "Wang", "date", "1700000060");
        add("collect", "discuss_id", "102", "userid", "7");
        add("collect", "discuss_id", "103", "userid", "7");
        add("collect", "discuss_id", "102", "userid", "15");
        add("collect", "discuss_id", "104", "userid", "15");
        Activity main = loginUser();
        server.record("users", 7).putAll(rec("share_imgurl", "", "member_user", rec("type", "0"),
                "tubiao", Arrays.asList(rec("type", "5", "title", "我的研讨", "img", ""))));
        Activity mine = myDiscussions(main);
        ListView events = mine.findViewById(R.id.list_view);
        waitUntil(() -> findText(events, "2人参与") != null);
        assertEquals(2, events.getAdapter().getCount());
        assertNotNull(findText(events, "3人参与"));
        tap(findText(events, "2人参与"));
        DiscussPastActivity past = (DiscussPastActivity) follow(mine);
        waitUntil(() -> past.getData() != null);
        View screen = past.getWindow().getDecorView();
        waitUntil(() -> findText(screen, "Welcome, everyone") != null);
        assertNotNull(findText(screen, "Today: who owns the data"));

        // the tab row's own scroll to the chosen tab runs over the frames drawn while the user looks
        showFrame(past);
        tap(((TabLayout) past.findViewById(R.id.tab_layout)).getTabAt(2).view);
        RecyclerView comments = past.findViewById(R.id.recyclerview_x);
        waitUntil(() -> comments.getAdapter() != null && server.lastBody("seminars/interaction_infos") != null);
        assertEquals("102", server.lastBody("seminars/interaction_infos").get("dis_id"));
        EditText input = past.findViewById(R.id.text_input);
        tap(input);
        // the field I tapped has the focus (Robolectric's activity reports only the focus a test gives it)
        shadowOf(past).setCurrentFocus(input);
        input.setText("Thanks for the replay");
        assertEquals(View.GONE, past.findViewById(R.id.rl_Ishare).getVisibility());
        click(past, R.id.btn_send);
        waitUntil(() -> server.lastBody("seminars/interaction") != null);
        assertEquals("Thanks for the replay", server.lastBody("seminars/interaction").get("content"));
        waitUntil(() -> input.length() == 0);
        assertEquals(View.VISIBLE, past.findViewById(R.id.rl_Ishare).getVisibility());

        click(past, R.id.rl_Ishare);
        waitUntil(() -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        // My discussions, opened again, list only the one still collected
        click(mine, R.id.Down_back);
        ListView after = myDiscussions(main).findViewById(R.id.list_view);
        waitUntil(() -> findText(after, "3人参与") != null);
        assertEquals(1, after.getAdapter().getCount());
    }
}
