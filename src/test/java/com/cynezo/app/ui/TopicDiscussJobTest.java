package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.activity.ToPicPopupWindow;

import org.junit.Test;

import java.util.Arrays;

/** UI16: read a topic discussion and its replies, collect it and start a reply. */
public class TopicDiscussJobTest extends AreaJobTest {

    @Test
    public void ui16_topicShowsItsRepliesAndIsCollected() {
        add("discusslist", "question_id", "91",
                "discuss", rec("id", "91", "titles", "Cloud or on-premise?", "reply_num", "1", "collect_num", "4", "is_collect", "0"),
                "reply", Arrays.asList(rec("id", "5", "userid", "9", "nickname", "Wang", "reply_date", "1700000000",
                        "class", "1", "desc", "Cloud, for the small teams")));
        Activity main = loginUser();
        TopicDiscussListActivity.getIn(main, "91");
        Activity topic = follow(main);
        RecyclerView list = topic.findViewById(R.id.rv_list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("1个讨论", ((TextView) row(list, 0).findViewById(R.id.discuss_text_num)).getText().toString());

        tap(row(list, 0).findViewById(R.id.item_topic_discuss_e));
        waitUntil(() -> server.records("discuss_top").size() == 1);
        assertEquals("91", server.records("discuss_top").get(0).get("discuss_id"));

        click(topic, R.id.btn_partake);
        Intent reply = shadowOf(topic).getNextStartedActivity();
        assertEquals(ToPicPopupWindow.class.getName(), reply.getComponent().getClassName());
        assertEquals("91", reply.getStringExtra("questionId"));
    }
}
