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

import org.junit.Test;

import java.util.Collections;

/** UI17: the classroom (share) tab: its unread-consultation count and its entries. */
public class ClassRoomHubJobTest extends AreaJobTest {

    @Test
    public void ui17_shareTabShowsWaitingConsultationsAndOpensTopics() {
        add("class_room", "proseminar_is_start", "0", "consult_count", 2, "answer", Collections.emptyList(),
                "classroom_trailer", Collections.emptyList(), "discuss_carousel", Collections.emptyList(),
                "hot", Collections.emptyList(), "microlecture", Collections.emptyList(), "recommend", Collections.emptyList());
        FragmentActivity main = (FragmentActivity) loginUser();
        click(main, R.id.main_tab_share);
        Fragment hub = main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        TextView waiting = hub.getView().findViewById(R.id.tv_num);
        waitUntil(() -> "您有2个新咨询等待您回答".equals(waiting.getText().toString()));
        assertEquals(View.VISIBLE, hub.getView().findViewById(R.id.ll_num).getVisibility());

        RecyclerView feed = hub.getView().findViewById(R.id.recycel_lv);
        row(feed, 0).findViewById(R.id.item_ht).performClick();
        settle();
        assertEquals(ClassRoomHTActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
