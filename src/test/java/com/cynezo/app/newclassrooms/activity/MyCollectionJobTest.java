package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.SchDiscussListActivity;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.TopicDiscussListActivity;

import org.junit.Test;

/** NC24: my collections (from the Me tab) show their counts; the discussions I collected (not another's) show how many
 * collected them, and I drop one; a live I collected counts its plays; another's collected activity is not mine, mine
 * shows by its title; with one of each kind, the Me tab's 收藏 tile counts what the page that it opens counts, and its
 * 话题 list shows the topic I collected on its page, not another's nor a school topic I collected, and once I take it
 * back there, neither it nor its counts. */
public class MyCollectionJobTest extends NcTestBase {

    @Test
    public void nc24_collectionsShowCountsAndACollectedDiscussionIsDropped() {
        Activity main = member("tubiao", new java.util.ArrayList<Object>(), "share_imgurl", "", "member_user", rec("type", "0"));
        // another's collected activity is not among mine
        add("collect", "activity_id", "8", "userid", "15");
        for (Object[] a : new Object[][]{{"5", "Brand day"}, {"8", "Trade fair"}}) {
            add("news_search", "catid", a[0], "catname", a[1], "type", "1", "input_date", "1700000000", "new_count", "1",
                    "file_count", "0");
        }
        Activity first = launch(MyCollectionActivity.class);
        click(first, R.id.activity_new);
        Activity activities = follow(first);
        waitUntil(() -> activities.findViewById(R.id.none_msg).getVisibility() == View.VISIBLE);
        // my collections of some kinds (a course un-collected, an activity collected, another's need): the counts
        add("topic_collection", "userid", "7", "catid", "3", "class_type", "2", "collect", "1");
        add("topic_collection", "userid", "7", "catid", "4", "class_type", "1", "collect", "0");
        add("collect", "activity_id", "5", "userid", "7");
        add("cellection", "parent_id", "6", "userid", "15");
        for (Object[] e : new Object[][]{{"21", "Wu"}, {"22", "Zhao"}}) {
            add("speciallist", "id", e[0], "dis_title", "Data rights", "status", "2", "nickname", e[1], "userid", "31",
                    "groupid", "4", "begin_date", "1700000000");
        }
        add("collect", "discuss_id", "21", "userid", "7");
        add("collect", "discuss_id", "21", "userid", "15");
        add("collect", "discuss_id", "22", "userid", "15");
        Activity collections = launch(MyCollectionActivity.class);
        TextView discussions = (TextView) collections.findViewById(R.id.dis_count);
        waitUntil(() -> "研讨 1".contentEquals(discussions.getText()));
        assertEquals("课程 1", ((TextView) collections.findViewById(R.id.ask_course)).getText().toString());
        assertEquals("活动 1", ((TextView) collections.findViewById(R.id.activity_count)).getText().toString());
        assertEquals("需求 0", ((TextView) collections.findViewById(R.id.demand_count)).getText().toString());
        // 活动: the activity I collected, by its title; not the discussion I collected
        click(collections, R.id.activity_new);
        Activity mine = follow(collections);
        RecyclerView acts = (RecyclerView) mine.findViewById(R.id.common_lv);
        waitUntil(() -> acts.getAdapter() != null && acts.getAdapter().getItemCount() == 1);
        assertEquals("Brand day", ((TextView) row(acts, 0).findViewById(R.id.item_title)).getText().toString());
        tap(row(acts, 0));
        assertEquals("5", shadowOf(mine).getNextStartedActivity().getStringExtra("id"));

        click(collections, R.id.linear_discuss);
        Activity collected = follow(collections);
        ListView list = (ListView) collected.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = rowAt(list, 0);
        assertEquals("主持人:Wu", ((TextView) row.findViewById(R.id.name_specia)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.text_collect)).getText().toString());
        tap(rowAt(list, 0).findViewById(R.id.relative_collect));
        waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(4, server.records("collect").size());
        collected.finish();
        TextView left = (TextView) launch(MyCollectionActivity.class).findViewById(R.id.dis_count);
        waitUntil(() -> "研讨 0".contentEquals(left.getText()));

        // the lives I collected: a past one, played once by another, counts my play when the list opens again
        add("lecturelist", "id", "12", "title", "Cloud summit", "live_status", "2", "inputtime", "1700000000", "url", "",
                "thumb", "", "reg_link", "", "description", "");
        add("live_collect", "live_id", "12", "userid", "7");
        add("live_view", "live_id", "12", "userid", "15");
        click(collections, R.id.lecture_discuss);
        ListView lives = (ListView) follow(collections).findViewById(R.id.list_view);
        waitUntil(() -> lives.getAdapter() != null && lives.getAdapter().getCount() == 1);
        assertEquals("1次播放", ((TextView) rowAt(lives, 0).findViewById(R.id.lecture_static_tx)).getText().toString());
        tap(rowAt(lives, 0).findViewById(R.id.item_lin));
        waitUntil(() -> server.records("live_view").size() == 2);
        click(collections, R.id.lecture_discuss);
        ListView again = (ListView) follow(collections).findViewById(R.id.list_view);
        waitUntil(() -> again.getAdapter() != null && again.getAdapter().getCount() == 1);
        assertEquals("2次播放", ((TextView) rowAt(again, 0).findViewById(R.id.lecture_static_tx)).getText().toString());

        // one of each kind besides (an article, a question, a need, a topic, a discussion, a past lecture): the Me
        // tab's 收藏 tile reads the total of the counts of the page that it opens
        add("bookmark_new", "userid", "7", "news_id", "31");
        add("collect_question", "userid", "7", "ask_id", "32");
        add("cellection", "parent_id", "33", "userid", "7");
        // (a topic collected on its page: not another's)
        add("topic", "id", "34", "userid", "9", "titles", "Data sharing");
        add("topic", "id", "36", "userid", "9", "titles", "Not my topic");
        add("discuss_top", "discuss_id", "36", "userid", "15");
        add("discuss", "kind", "reply", "discuss_id", "34", "userid", "9", "nickname", "Wang", "reply_date", "1700000001", "class", "1",
                "desc", "Yes");
        Activity topic = launch(new android.content.Intent(context(), TopicDiscussListActivity.class)
                .putExtra("questionId", "34"), TopicDiscussListActivity.class);
        RecyclerView head = (RecyclerView) topic.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(head) == 2);
        tap(row(head, 0).findViewById(R.id.item_topic_discuss_e));
        waitUntil(() -> server.records("discuss_top").size() == 2);
        // (a school topic collected on its page keeps its mark there, but is none of 话题's, whose rows open as
        // topics of TopicDiscussListActivity; a topic started after it has an id of its own, not collected)
        add("discuss", "id", "37", "parent_id", "9", "userid", "8", "titles", "Sports day ideas", "date", "1700000000");
        Activity school = launch(new android.content.Intent(context(), SchDiscussListActivity.class)
                .putExtra("questionId", "37").putExtra("isCompany", true).putExtra("contract_id", "9"), SchDiscussListActivity.class);
        RecyclerView schoolHead = (RecyclerView) school.findViewById(R.id.rv_list_view);
        waitUntil(() -> count(schoolHead) == 1);
        tap(row(schoolHead, 0).findViewById(R.id.item_topic_discuss_e));
        waitUntil(() -> R.drawable.collect_on == image((ImageView) row(schoolHead, 0).findViewById(R.id.iv_collect)));
        Activity start = launch(TopicInitiationActivity.class);
        ((EditText) start.findViewById(R.id.ed_discuss_initiation)).setText("Open data");
        click(start, R.id.submit_linear);
        waitUntil(start::isFinishing);
        add("collect", "discuss_id", "22", "userid", "7");
        add("lecture_collection", "lecture_id", "35", "userid", "7");
        click(main, R.id.main_tab_me);
        TextView[] tile = new TextView[1];
        waitUntil(() -> (tile[0] = views(main.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().startsWith("收藏 ")).findFirst().orElse(null)) != null);
        tap(tile[0]);
        Activity page = follow(main);
        waitUntil(() -> "讲座 1".contentEquals(((TextView) page.findViewById(R.id.lecture_collection)).getText()));
        int total = 0;
        for (int id : new int[]{R.id.news_count, R.id.ask_count, R.id.demand_count, R.id.discuss_count, R.id.dis_count,
                R.id.activity_count, R.id.lecture_count, R.id.ask_course, R.id.lecture_collection}) {
            String count = ((TextView) page.findViewById(id)).getText().toString();
            assertEquals(count, "1", count.substring(count.indexOf(' ') + 1));
            total += Integer.parseInt(count.substring(count.indexOf(' ') + 1));
        }
        assertEquals("收藏 " + total, tile[0].getText().toString());
        // 话题: the topic I collected, not another's, as many as its count says
        click(page, R.id.linear_topic);
        Activity mineTopics = follow(page);
        RecyclerView topics = (RecyclerView) mineTopics.findViewById(R.id.my_discuss_lv);
        waitUntil(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() > 0);
        assertEquals("话题 " + topics.getAdapter().getItemCount(),
                ((TextView) page.findViewById(R.id.discuss_count)).getText().toString());
        assertEquals("Data sharing", ((TextView) row(topics, 0).findViewById(R.id.discuss_item_title)).getText().toString());
        assertEquals("1个评论", ((TextView) row(topics, 0).findViewById(R.id.discuss_item_num)).getText().toString());
        // a drag asks for the rows after it (max_id, the topic's id): none more
        swipeUp(mineTopics, topics);
        waitUntil(() -> server.bodies("discuss/discuss/coll_discuss_fragment").stream().anyMatch(b -> "34".equals(b.get("max_id"))));
        assertEquals(1, count(topics));
        // the row opens its topic, where I take it back: gone from the list and both counts
        tap(row(topics, 0));
        RecyclerView opened = (RecyclerView) follow(mineTopics).findViewById(R.id.rv_list_view);
        waitUntil(() -> count(opened) == 2);
        tap(row(opened, 0).findViewById(R.id.item_topic_discuss_e));
        waitUntil(() -> server.records("discuss_top").size() == 2);
        Activity after = launch(MyCollectionActivity.class);
        waitUntil(() -> "话题 0".contentEquals(((TextView) after.findViewById(R.id.discuss_count)).getText()));
        click(after, R.id.linear_topic);
        Activity none = follow(after);
        waitUntil(() -> none.findViewById(R.id.none_msg).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.my_discuss_lv)).getAdapter().getItemCount());
        // the Me tab, pulled down, counts one fewer
        swipeDown(main, main.findViewById(R.id.myinfos_lv));
        RecyclerRefreshLayout spinner = (RecyclerRefreshLayout) main.findViewById(R.id.myinfos_rv);
        assertTrue(spinner.isRefreshing());
        spinner.onRefresh();
        String fewer = "收藏 " + (total - 1);
        waitUntil(() -> findText(main, fewer) != null);
    }
}
