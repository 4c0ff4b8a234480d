package com.cynezo.app.improve.fragments.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity;
import com.cynezo.app.ui.AreaJobTest;
import com.cynezo.app.ui.TopicDiscussListActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** UI17: the classroom (share) tab: its unread-consultation count and its entries. */
public class ClassRoomHubJobTest extends AreaJobTest {

    @Test
    public void ui17_shareTabShowsWaitingConsultationsAndOpensTopics() {
        add("class_room", "proseminar_is_start", "0", "consult_count", 2, "answer", Collections.emptyList(),
                "classroom_trailer", Collections.emptyList(), "discuss_carousel", Collections.emptyList(),
                "hot", Arrays.asList(rec("id", "61", "titles", "Cloud costs", "reply_count", "3"),
                        rec("id", "62", "titles", "Data lakes", "reply_count", "1"), rec("id", "63", "titles", "Edge", "reply_count", "0"),
                        rec("id", "64", "titles", "Zero trust", "reply_count", "2")), "microlecture", Collections.emptyList(), "recommend", Collections.emptyList());
        FragmentActivity main = (FragmentActivity) loginUser();
        click(main, R.id.main_tab_share);
        Fragment hub = main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        TextView waiting = hub.getView().findViewById(R.id.tv_num);
        waitUntil(() -> "您有2个新咨询等待您回答".equals(waiting.getText().toString()));
        assertEquals(View.VISIBLE, hub.getView().findViewById(R.id.ll_num).getVisibility());

        RecyclerView feed = hub.getView().findViewById(R.id.recycel_lv);
        // a first visit's guide over the tab, then the hot topics section: its rows and its title open the topics
        tap(main.findViewById(R.id.btn_home_act_enter_know));
        tap(main.findViewById(R.id.btn_home_act_enter));
        RecyclerView topics = hub.getView().findViewById(R.id.recycel_ht);
        waitUntil(() -> topics.getChildCount() > 0);
        assertRowsShown(topics, 2);
        tap(findText(topics, "Cloud costs"));
        assertEquals(TopicDiscussListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(hub.getView().findViewById(R.id.item_ht));
        assertEquals(ClassRoomHTActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
