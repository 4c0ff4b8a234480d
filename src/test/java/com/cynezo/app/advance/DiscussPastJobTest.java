package com.cynezo.app.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** UI21: watch a past discussion from my meetings, read its comments and take it out of my collection. */
public class DiscussPastJobTest extends AreaJobTest {

    @Test
    public void ui21_pastDiscussionShowsCommentsAndIsUncollected() {
        add("class_room_past_chat_discuss", "id", 102, "is_collect", "1", "discuss_infos", Collections.emptyList(),
                "discuss_master", rec("userid", "9", "nickname", "Wang", "avatar", ""),
                "discuss_gurst", Collections.emptyList(),
                "discuss_listen", Arrays.asList(rec("userid", "15", "nickname", "Sun", "avatar", "")));
        add("interaction", "dis_id", "102", "nickname", "Sun", "content", "Clear answers, thanks", "push_date", "1700000000");
        add("interaction", "dis_id", "101", "nickname", "Zhao", "content", "Another discussion", "push_date", "1700000100");
        add("collect", "discuss_id", "102", "userid", "7");
        loginUser();
        Intent intent = new Intent(context(), DiscussPastActivity.class);
        intent.putExtra("discussId", "102");
        DiscussPastActivity past = launch(intent, DiscussPastActivity.class);
        waitUntil(() -> past.getData() != null);

        ((TabLayout) past.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        RecyclerView comments = past.findViewById(R.id.recyclerview_x);
        waitUntil(() -> comments.getAdapter() != null && server.lastBody("seminars/interaction_infos") != null);
        assertEquals("102", server.lastBody("seminars/interaction_infos").get("dis_id"));

        click(past, R.id.rl_Ishare);
        waitUntil(() -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("collect").isEmpty());
    }
}
