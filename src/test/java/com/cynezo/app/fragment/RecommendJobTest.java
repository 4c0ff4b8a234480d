/*
 * Holds two feed tests against RecommendFragment on the home tab. The first runs as user 71 and
 * seeds a feed of one activity plus five typed items, with matching news, live, question, course
 * and lecture records. It opens and collects the activity, collects four items, collects and then
 * un-collects a past lecture, and checks My collections for each kind. It then toggles the
 * lecture's collect mark from its replay screen. The second, as a guest, counts the rows of a
 * one-item feed that has a cio_special block. feedItem builds the shared item map, in which only
 * type, id and title vary.
 */
package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** MI9: the recommend feed on the home tab: open an item, collect items; My collections list them (not one un-collected);
 * a past lecture collected in its replay: its feed row marked, my 讲座 show it and open its replay, collected. */
public class RecommendJobTest extends MiscTestBase {

    @Test
    public void mi9_openAnActivityFromTheFeedAndCollectIt() throws Exception {
        // Six content items; the activity item has recommend_type "4" and catid "88", and its tap
        // and collect are checked against that catid.
        add("recommend_page", "select_sf", "1", "integral_complete_recommend", "", "recommend_carousel", Collections.emptyList(),
                "content_data", Arrays.asList(rec("recommend_type", "4", "id", "4001", "catid", "88", "title", "Expo",
                        "active_type", "1", "is_collect", 0, "thumb", ""),
                        feedItem("9", "501", "Feed news"), feedItem("7", "502", "Feed live"),
                        feedItem("2", "503", "Feed question"), feedItem("8", "504", "Feed course"),
                        feedItem("1", "505", "Feed lecture")));
        // the items the feed names, as their own pages and lists keep them
        add("news", "id", 501, "title", "Feed news", "description", "d", "inputtime", "1700000000");
        add("lecturelist", "id", 502, "title", "Feed live", "live_status", "0", "inputtime", "1700000000", "thumb", "",
                "listen_num", "0", "url", "", "reg_link", "", "description", "");
        add("ask_question", "id", 503, "ask_desc", "Feed question", "ask_time", 1700000000, "answer_status", 0,
                "ask_info", Arrays.asList(rec("userid", "9", "nickname", "Wang")),
                "answer_info", Arrays.asList(rec("userid", "12", "nickname", "Zhao")));
        add("lecture", "id", 505, "title", "Feed lecture", "lecture_id", "room-505", "nickname", "Sun");
        add("lecture", "id", 506, "title", "Other lecture", "lecture_id", "room-506", "nickname", "Wu");
        add("course", "id", 504, "is_have", "0", "course_info", Arrays.asList(rec("course_id", "504", "course_name", "Feed course",
                "price", "0", "nickname", "Sun", "gs", "", "zy", "")));
        Activity main = loggedIn(71);
        RecommendFragment feed = homePage(main, RecommendFragment.class);
        waitUntil(() -> server.lastBody("user/expert/recommend_bean") != null);
        settle();
        RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.recycel_lv);
        // Eight rows: the six content items plus the carousel and the closing row that the second
        // test's count also includes.
        assertEquals(8, list.getAdapter().getItemCount());

        // Position 1 is the activity item, the first row after the carousel at position 0; its tap
        // passes catid 88 as "id", not the item's own id 4001.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivityDNActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("id"));

        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_icon));
        // Each row's menu is a PopupWindow held in the private field popupwindow; the same Field
        // object is reused for every menu opened below.
        java.lang.reflect.Field f = RecommendFragment.class.getDeclaredField("popupwindow");
        f.setAccessible(true);
        tap(((PopupWindow) f.get(feed)).getContentView().findViewById(R.id.collect));
        waitUntil(() -> server.lastBody("course/course/collect_infos") != null);
        settle();
        // Collecting the activity writes a collect record with activity_id 88 and the logged-in
        // userid 71.
        assertEquals("88", server.records("collect").get(0).get("activity_id"));
        assertEquals("71", String.valueOf(server.records("collect").get(0).get("userid")));

        // an article, a live, a question and a course collected from their rows' menus: My collections list each
        for (int position = 2; position <= 5; position++) {
            // Positions 2 to 5 are the news, live, question and course items in seeded order; the
            // first tap opens the menu and the second taps its collect entry.
            tap(row(list, position).findViewById(R.id.linear_icon));
            tap(((PopupWindow) f.get(feed)).getContentView().findViewById(R.id.collect));
        }
        waitUntil(() -> server.records("topic_collection").size() == 1);
        // a past lecture collected and un-collected from its row's menu is not among mine, nor is another's
        add("lecture_collection", "lecture_id", "506", "userid", "15");
        // Position 6 is the feed lecture. Round 1 sends an add and round 2 a delete, since the
        // item starts with is_collect 0. Sent counts add and delete bodies together, so each round
        // waits for its own request.
        for (int n = 1; n <= 2; n++) {
            tap(row(list, 6).findViewById(R.id.linear_icon));
            tap(((PopupWindow) f.get(feed)).getContentView().findViewById(R.id.collect));
            int sent = n;
            waitUntil(() -> server.bodies("user/expert/lecture_collection_add").size()
                    + server.bodies("user/expert/lecture_collection_del").size() == sent);
            settle();
        }
        // The two arrays run in parallel: each collections tab id is paired with the title it must
        // list.
        int[] kinds = {R.id.linear_article, R.id.lecture_discuss, R.id.linear_questions, R.id.linear_course};
        String[] titles = {"Feed news", "Feed live", "Feed question", "Feed course"};
        for (int i = 0; i < kinds.length; i++) {
            Activity collected = myCollections(main, kinds[i]);
            String title = titles[i];
            waitUntil(() -> findText(collected, title) != null);
        }
        // my past lectures: neither the un-collected one nor another's
        RecyclerView lectures = myCollections(main, R.id.linear_past_lecture).findViewById(R.id.past_lecture_rv);
        // The test waits for the lecture_collection request first, because an unloaded list would
        // also show zero rows.
        waitUntil(() -> server.bodies("user/expert/lecture_collection").size() == 1);
        settle();
        // Zero rows: the feed lecture was added and then deleted, and lecture 506 belongs to user
        // 15.
        assertEquals(0, lectures.getAdapter().getItemCount());
        // 收藏 in the replay opened from the feed row marks that row; my past lectures then show the lecture and open
        // its replay, collected for me, where 收藏 (opened elsewhere) takes it out
        click(main, R.id.main_tab_home);
        // Tapping the row itself rather than its menu icon opens the replay, which loads
        // class_room_past_chat_data once.
        tap(row(list, 6));
        Activity replay = follow(main);
        waitUntil(() -> server.bodies("lecture/lecture/class_room_past_chat_data").size() == 1);
        settle();
        click(replay, R.id.chl_chat_room_mark);
        // The mark sends the second add overall; the first came from round 1 of the toggle loop.
        waitUntil(() -> server.bodies("user/expert/lecture_collection_add").size() == 2);
        settle();
        tap(row(list, 6).findViewById(R.id.linear_icon));
        // The row's menu now shows the filled icon, so the collect made in the replay reached the
        // feed row.
        assertEquals(R.drawable.icon_collect_discuss_fill,
                image((ImageView) ((PopupWindow) f.get(feed)).getContentView().findViewById(R.id.img_collect)));
        Activity mine = myCollections(main, R.id.linear_past_lecture);
        RecyclerView mineList = mine.findViewById(R.id.past_lecture_rv);
        waitUntil(() -> mineList.getAdapter().getItemCount() == 1);
        View lecture = row(mineList, 0);
        assertEquals("Feed lecture", ((TextView) lecture.findViewById(R.id.tv_item_cr_hb_chair_content)).getText().toString());
        tap(lecture.findViewById(R.id.tv_item_cr_hb_chair_ll));
        Activity again = follow(mine);
        // The second chat-data load comes from My collections; its lecture_id 505 shows that the
        // row opens the feed lecture's room.
        waitUntil(() -> server.bodies("lecture/lecture/class_room_past_chat_data").size() == 2);
        settle();
        assertEquals("505", String.valueOf(server.lastBody("lecture/lecture/class_room_past_chat_data").get("lecture_id")));
        View mark = again.findViewById(R.id.chl_chat_room_mark);
        // The mark's state is read from the resource id its background drawable was created from.
        assertEquals(R.drawable.icon_collect_discuss_fill, shadowOf(mark.getBackground()).getCreatedFromResId());
        tap(mark);
        // Tapping the filled mark sends the second delete, and the background returns to the
        // unfilled icon.
        waitUntil(() -> server.bodies("user/expert/lecture_collection_del").size() == 2);
        settle();
        assertEquals(R.drawable.icon_collect_discuss, shadowOf(mark.getBackground()).getCreatedFromResId());
    }

    @Test
    public void mi9_aShortFeedWithASpecialBlockIsShown() {
        // One content item plus a cio_special block, viewed as a guest.
        add("recommend_page", "select_sf", "1", "integral_complete_recommend", "", "recommend_carousel", Collections.emptyList(),
                "cio_special", Arrays.asList(rec("course_id", "7", "course_name", "Special", "recommend_image", "")),
                "content_data", Arrays.asList(feedItem("9", "501", "Feed news")));
        Activity main = guestMain();
        RecommendFragment feed = homePage(main, RecommendFragment.class);
        waitUntil(() -> server.lastBody("user/expert/recommend_bean") != null);
        settle();
        // the carousel, the item, the special block and the closing row
        assertEquals(4, ((RecyclerView) feed.getView().findViewById(R.id.recycel_lv)).getAdapter().getItemCount());
    }

    /**
     * Every item starts with is_collect 0, so the first collect tap on any row sends an add rather
     * than a delete.
     */
    private static java.util.Map<String, Object> feedItem(String type, String id, String title) {
        return rec("recommend_type", type, "id", id, "title", title, "is_collect", 0, "image", "", "nickname", "Sun",
                "gs", "", "zy", "", "keywords", "", "reply_count", "0");
    }
}
