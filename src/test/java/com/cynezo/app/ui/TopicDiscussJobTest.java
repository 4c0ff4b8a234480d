package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * UI16: the topics page (the share tab's 话题) lists the replies to the topics page by page; a topic opened from it
 * pages its replies and is collected and answered, and a topic started there, both of which the page shows once pulled
 * down; the new topic opens on its own page.
 */
public class TopicDiscussJobTest extends AreaJobTest {

    @Test
    public void ui16_topicsPagePagesItsRepliesAndShowsATopicAndAReplyMadeFromIt() {
        add("class_room", "proseminar_is_start", "0", "consult_count", 0, "answer", Collections.emptyList(),
                "classroom_trailer", Collections.emptyList(), "discuss_carousel", Collections.emptyList(),
                "hot", Collections.emptyList(), "microlecture", Collections.emptyList(), "recommend", Collections.emptyList());
        add("topic", "id", 91, "titles", "Cloud or on-premise?", "userid", "9");
        for (int n = 1; n <= 12; n++) {
            add("discuss", "kind", "reply", "discuss_id", "91", "titles", "Cloud or on-premise?", "userid", "9",
                    "nickname", "Wang", "reply_date", String.valueOf(1700000000 + n), "class", "1", "desc", "Point " + n);
        }
        FragmentActivity main = (FragmentActivity) loginUser();
        click(main, R.id.main_tab_share);
        tap(main.findViewById(R.id.btn_home_act_enter_know));
        tap(main.findViewById(R.id.btn_home_act_enter));

        // the newest ten replies under the topics; a drag brings the other two once, and the list ends
        Activity page = topics(main);
        RecyclerView replies = page.findViewById(R.id.base_recycler_view);
        waitUntil(() -> count(replies) == 12 && findText(replies, "Point 12") != null);
        waitUntil(() -> {
            swipeUp(page, replies);
            return count(replies) == 14;
        });
        for (int n = 12; n >= 1; n--) {
            assertNotNull(findText(row(replies, 13 - n), "Point " + n));
        }
        swipeUp(page, replies);
        assertEquals(14, count(replies));
        assertTrue(findText(row(replies, 13), "No more").isShown());

        // the topic, opened from the page's topics, pages its replies, and is collected and answered
        tap(findText(row(replies, 0), "# Cloud or on-premise?"));
        Activity topic = follow(page);
        RecyclerView list = topic.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(list) == 11);
        assertEquals("12个讨论", ((TextView) row(list, 0).findViewById(R.id.discuss_text_num)).getText().toString());
        assertNotNull(findText(row(list, 1), "Point 12"));
        waitUntil(() -> {
            swipeUp(topic, list);
            return count(list) == 13;
        });
        assertNotNull(findText(row(list, 12), "Point 1"));
        tap(row(list, 0).findViewById(R.id.item_topic_discuss_e));
        waitUntil(() -> server.records("discuss_top").size() == 1);
        assertEquals("91", server.records("discuss_top").get(0).get("discuss_id"));
        replyInText(topic, "Hybrid, by workload");

        // a topic started from the page: a blank one is refused, a written one is posted
        click(page, R.id.tx_class_room_base_vp_question);
        Activity start = follow(page);
        ((EditText) start.findViewById(R.id.ed_discuss_initiation)).setText("   ");
        click(start, R.id.submit_linear);
        assertTrue(server.bodies("discuss/discuss/send_discuss_init").isEmpty());
        ((EditText) start.findViewById(R.id.ed_discuss_initiation)).setText("Edge or cloud?");
        click(start, R.id.submit_linear);
        waitUntil(start::isFinishing);

        // the page, pulled down, leads with my reply under its topic's title, and lists the new topic
        swipeDown(page, replies);
        // (the spinner's settling, which Robolectric does not animate, hands the pull to the layout's listener)
        RecyclerRefreshLayout spinner = page.findViewById(R.id.base_recycler_refresh);
        assertTrue(spinner.isRefreshing());
        spinner.onRefresh();
        waitUntil(() -> !spinner.isRefreshing());
        assertEquals(12, count(replies));
        // each page was asked once: the first, the next after Point 3, the empty one after Point 1, the first again
        assertEquals(Arrays.asList("", "3", "1", ""), server.bodies("discuss/discuss/class_room_discuss_data").stream()
                .map(b -> String.valueOf(b.get("final_id"))).collect(Collectors.toList()));
        assertNotNull(findText(row(replies, 1), "Hybrid, by workload"));
        assertNotNull(findText(row(replies, 1), "Cloud or on-premise?"));
        assertNotNull(findText(row(replies, 1), "Li"));
        waitUntil(() -> count(row(replies, 0).findViewById(R.id.lv_class_room_head_top)) == 2);
        RecyclerView heads = row(replies, 0).findViewById(R.id.lv_class_room_head_top);

        // the new topic opens on its own page
        tap(rowOf(heads, "# Edge or cloud?"));
        RecyclerView fresh = follow(page).findViewById(R.id.rv_list_view);
        waitUntil(() -> count(fresh) == 1);
        assertEquals("Edge or cloud?", ((TextView) row(fresh, 0).findViewById(R.id.item_top_text_title)).getText().toString());
        assertEquals("0个讨论", ((TextView) row(fresh, 0).findViewById(R.id.discuss_text_num)).getText().toString());
    }

    /**
     * A voice reply on the topics page, played to its end, shows its play icon again and plays again at one tap;
     * paused, it plays again at the next.
     */
    @Test
    public void ui16_aVoiceReplyPlayedToItsEndPlaysAgainAtOneTap() {
        add("discuss", "kind", "reply", "discuss_id", "91", "titles", "Cloud or on-premise?", "userid", "9",
                "nickname", "Wang", "reply_date", "1700000001", "class", "2", "voice_len", "3",
                "voice_url", server.url() + "files/reply91.amr");
        server.addFile("reply91.amr", new byte[]{1, 2, 3});
        File record = new File(context().getExternalFilesDir("pastData"), "record.amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity page = launch(ClassRoomHTActivity.class);
        RecyclerView replies = page.findViewById(R.id.base_recycler_view);
        waitUntil(() -> count(replies) == 3);
        ImageView play = row(replies, 1).findViewById(R.id.iv_layout_cr_record_bg);
        waitUntil(() -> play.getWidth() > 0);
        tap(play);
        waitUntil(() -> image(play) == R.drawable.answer_pause);
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS); // the reply plays to its end
        assertEquals(R.drawable.answer_play, image(play));
        tap(play);
        waitUntil(() -> image(play) == R.drawable.answer_pause);
        tap(play); // paused, it plays again at the next tap
        waitUntil(() -> image(play) == R.drawable.answer_play);
        tap(play);
        waitUntil(() -> image(play) == R.drawable.answer_pause);
    }

    /** The share tab's 话题 entry: the topics page. */
    private static Activity topics(FragmentActivity main) {
        Fragment hub = main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        tap(hub.getView().findViewById(R.id.item_ht));
        return follow(main);
    }
}
