package com.cynezo.app.improve.fragments.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity;
import com.cynezo.app.other.NewNotifyActivity;
import com.cynezo.app.ui.AreaJobTest;
import com.cynezo.app.ui.QuestionDetailJobTest;
import com.cynezo.app.ui.TopicDiscussListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** UI17: the classroom (share) tab: its unread-consultation count and its entries; the Q&A tabs of experts, CIOs and teachers. */
public class ClassRoomHubJobTest extends AreaJobTest {

    @Test
    public void ui17_shareTabShowsWaitingConsultationsAndOpensTopics() {
        // two questions put to Li (7) that she has not answered yet
        QuestionDetailJobTest.answered(server, 51, "Which ERP?", "answer_id", "7", "answer_status", "0");
        QuestionDetailJobTest.answered(server, 52, "Which CRM?", "answer_id", "7", "answer_status", "0");
        add("class_room", "classroom_trailer", Collections.emptyList(), "discuss_carousel", Collections.emptyList(),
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

        // the experts', CIOs' and teachers' Q&A tabs (their host, ClassRoomVpFragment, is on no screen): each lists the
        // questions that its kind of user answered, ten and then the next two as the user swipes on to the end
        String[][] kinds = {{"Expert", "9", "class_room_expert", "experts"}, {"CIO", "4", "class_room_cio", "cio"},
                {"Teacher", "10", "class_room_teacher", "teacher"}};
        for (int k = 0; k < kinds.length; k++) {
            String[] kind = kinds[k];
            add(kind[2], "hot_" + kind[3], Collections.emptyList(), "hot_ques_" + kind[3], Collections.emptyList());
            for (int i = 1; i <= 12; i++) {
                QuestionDetailJobTest.answered(server, 100 * (k + 1) + i, kind[0] + " question " + i, "answer_group", kind[1]);
            }
        }
        Fragment[] tabs = {new ClassRoomExpertFragment(), new ClassRoomCioFragment(), new ClassRoomTeacherFragment()};
        for (int k = 0; k < tabs.length; k++) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs[k]).commitNow();
            assertTwelvePagedToTheEnd(host, kinds[k][0] + " question ");
            host.finish();
        }
    }

    @Test
    public void ui17_shareTabPagesItsAnswersToTheEndAndShowsHerNotices() {
        add("class_room", "classroom_trailer", Collections.emptyList(), "discuss_carousel", Collections.emptyList(),
                "hot", Collections.emptyList(), "microlecture", Collections.emptyList(), "recommend", Collections.emptyList());
        for (int i = 1; i <= 12; i++) {
            QuestionDetailJobTest.answered(server, 200 + i, "Hub question " + i, "answer_time", String.valueOf(1700000500 + i));
        }
        // Li's two notices (and another user's), and a question put to her: the notices' number stands instead of it
        add("notice", "userid", "7", "notification_type", "4", "content", "Hi, I am Zhao");
        add("notice", "userid", "7", "notification_type", "1", "content", "Great talk");
        add("notice", "userid", "8", "notification_type", "4", "content", "Not for me");
        QuestionDetailJobTest.answered(server, 230, "Which ERP?", "answer_id", "7", "answer_status", "0");
        FragmentActivity main = (FragmentActivity) loginUser();
        click(main, R.id.main_tab_share);
        View hub = main.getSupportFragmentManager().findFragmentByTag("main_tab_2").getView();
        TextView notices = hub.findViewById(R.id.tv_nums);
        waitUntil(() -> "2".equals(notices.getText().toString()));
        assertEquals(View.GONE, hub.findViewById(R.id.ll_num).getVisibility());
        tap(main.findViewById(R.id.btn_home_act_enter_know));
        tap(main.findViewById(R.id.btn_home_act_enter));

        // the answered questions, last answered first: ten, the other two as she scrolls to the end, then no more
        RecyclerView answers = hub.findViewById(R.id.recycel_wd);
        assertEquals(10, count(answers));
        waitUntil(() -> {
            swipeUp(main, hub.findViewById(R.id.sv));
            return count(answers) == 12;
        });
        for (int i = 1; i <= 12; i++) {
            assertNotNull(findText(row(answers, i), "Hub question " + (13 - i)));
        }
        waitUntil(() -> {
            swipeUp(main, hub.findViewById(R.id.sv));
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(12, count(answers));
        assertNotNull(findText(answers, "没有更多数据"));

        tap(hub.findViewById(R.id.ll_nums));
        assertEquals(NewNotifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
