/*
 * Exercises the net-school tag, topic and collection screens against the stub server. The first
 * test seeds topics, a course-tag page per tag, a topic detail, and another user's collection. It
 * then launches FenLeiKeChengActivity with the extras the net school passes and opens a course
 * from the first tag. Next it collects a topic reached through the second tag and checks that My
 * collections shows it with the right tab selected. The second test makes one page request fail,
 * points the app back at the server, and checks that scrolling loads the page. scrollToEnd is the
 * scroll both waits rely on.
 */
package com.cynezo.app.newnet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * MI28: net-school courses by tag: pick a tag from the net school, see its courses, open one; collect one of its
 * topics and find it in my collections.
 */
public class CourseTagJobTest extends MiscTestBase {

    @Test
    public void mi28_openACourseOfATag() {
        // Logs in user 221; the check that the new collection row's userid is "221" depends on
        // this id.
        Activity main = loggedIn(221, "tubiao", Collections.emptyList(), "member_user", rec("type", "0"));
        add("tutor", "id", "21", "title", "Cloud topic", "type", "1", "nickname", "Wang", "small_image", "", "price", "199",
                "is_have", "0");
        add("tutor", "id", "22", "title", "Data topic", "type", "1", "nickname", "Sun", "small_image", "", "price", "99",
                "is_have", "0");
        // A collection of topic 22 ("Data topic") by user 999; it must not show in user 221's
        // collections at the end.
        add("topic_collection", "userid", "999", "catid", "22", "class_type", "1", "collect", "1");
        // Detail of topic 21, served once the Cloud topic is opened; its one course "Lesson one"
        // is what the test waits for before collecting.
        add("course_special", "id", "21", "teacher_all", Collections.emptyList(),
                "topics", Collections.singletonList(rec("title", "Cloud topic", "type", "1", "top_type", "1", "is_have", "0",
                        "is_collection", "0", "price", "199", "total_price", "299", "listen_num", "5", "nickname", "Wang")),
                "course_list", Collections.singletonList(rec("course_id", "11", "catid", "21", "course_name", "Lesson one",
                        "future", "1", "is_have_course", "0", "price", "99", "chapter", Collections.emptyList())));
        // Tag 13 holds only a topic and tag 12 only a course, so the course is found on the first
        // tag and the topic only after switching to the second.
        add("course_tag", "id", "13", "system", Collections.emptyList(), "course_type", Collections.emptyList(),
                "course", Collections.emptyList(),
                "topic", Collections.singletonList(rec("id", "21", "title", "Cloud topic", "type", "1", "nickname", "Wang",
                        "price", "199", "is_buy", "0")));
        add("course_tag", "id", "12", "topic", Collections.emptyList(), "system", Collections.emptyList(),
                "course_type", Collections.emptyList(),
                "course", Collections.singletonList(rec("course_id", "77", "course_name", "Cloud basics", "course_thumb", "",
                        "price", "0", "is_buy", "0", "nickname", "Lin", "gs", "ACME", "zy", "CTO", "up_new", "0")));
        // as NetSchoolFragment opens a tag: the tags as JSON, the tapped tag one-based
        Intent intent = new Intent(context(), FenLeiKeChengActivity.class);
        // The tag list travels as a JSON string; with the one-based "pos" 1, the first entry (id
        // 12, "Cloud") is the tag shown, as the next assertions check.
        intent.putExtra("list", "{\"course_type\":[{\"id\":\"12\",\"type_name\":\"Cloud\"},{\"id\":\"13\",\"type_name\":\"Data\"}]}");
        intent.putExtra("pos", 1);
        Activity tag = launch(intent, FenLeiKeChengActivity.class);
        waitUntil(() -> server.lastBody("v2/course/course_tag_list") != null);
        settle();
        // The list request carries id 12, confirming that pos 1 maps to the first tag rather than
        // the second.
        assertEquals("12", server.lastBody("v2/course/course_tag_list").get("id"));
        assertEquals("Cloud", ((TextView) tag.findViewById(R.id.tool_title)).getText().toString());
        View course = findText(tag, "Cloud basics");
        assertTrue(course != null);
        // Climbs from the matched text view to its ancestor with id ll, the item view that reacts
        // to the tap.
        while (course.getId() != R.id.ll) {
            course = (View) course.getParent();
        }
        tap(course);
        // The started intent may be recorded on the application or on the activity, so the
        // application is checked first and the activity after.
        Intent opened = shadowOf((android.app.Application) context()).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(tag).getNextStartedActivity();
        }
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("id"));

        // collect another tag's topic; my collections show it, and not what another user collected
        tap(findText(tag, "Data"));
        tap(com.cynezo.app.newui.JobSteps.waitText(server, tag, "Cloud topic"));
        Activity topic = follow(tag);
        waitUntil(() -> findText(topic, "Lesson one") != null);
        click(topic, R.id.iv_collect);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the row this collect added, after user 999's seeded row at index 0.
        assertEquals("221", String.valueOf(server.records("topic_collection").get(1).get("userid")));
        // Adds a course collection by hand, so the collections screen has both a course and a
        // topic to show.
        add("topic_collection", "userid", "221", "catid", "77", "class_type", "2", "collect", "1", "course_id", "77",
                "course_name", "Cloud basics", "course_thumb", "", "price", "0", "is_have", "0", "nickname", "Lin");
        click(main, R.id.main_tab_me);
        // The third ll_myinfos entry on the Me tab is the one that opens the collections screen.
        tap(views(main, R.id.ll_myinfos).get(2));
        Activity collections = follow(main);
        click(collections, R.id.linear_course);
        Activity courses = follow(collections);
        // the screen's title beside the back arrow at the top
        TextView title = courses.findViewById(R.id.textView14);
        assertEquals("我收藏的课程", title.getText().toString());
        View back = courses.findViewById(R.id.Down_back);
        // Checks that the title's vertical span overlaps the back arrow's: the title's top is
        // above the arrow's bottom and its bottom is below the arrow's top. For example, an arrow
        // at y 10 with height 40 and a title at y 20 with height 20 gives 20 < 50 and 40 > 10, so
        // the check passes.
        int[] t = new int[2];
        int[] b = new int[2];
        title.getLocationInWindow(t);
        back.getLocationInWindow(b);
        assertTrue(title.isShown() && t[1] < b[1] + back.getHeight() && t[1] + title.getHeight() > b[1]);
        // a course and a topic collected: the courses tab opens selected; tapping the topics tab selects that one
        TextView coursesTab = courses.findViewById(R.id.jingpinke_tv);
        TextView topicsTab = courses.findViewById(R.id.zhuantike_tv);
        waitUntil(() -> findText(courses, "Cloud basics") != null);
        // The selected tab has text color 0xff0096ff and the other has 0xff9ca0b5; tapping the
        // topics tab swaps the two.
        assertEquals(0xff0096ff, coursesTab.getCurrentTextColor());
        assertEquals(0xff9ca0b5, topicsTab.getCurrentTextColor());
        tap(topicsTab);
        assertEquals(0xff9ca0b5, coursesTab.getCurrentTextColor());
        assertEquals(0xff0096ff, topicsTab.getCurrentTextColor());
        waitUntil(() -> findText(courses, "Cloud topic") != null);
        showFrame(courses);
        assertTrue(findText(courses, "Cloud topic").getGlobalVisibleRect(new android.graphics.Rect()));
        // The Data topic was collected only by user 999, so it must not appear for user 221.
        assertTrue(findText(courses, "Data topic") == null);
    }

    @Test
    public void aFailedPageOfTheTopicsCanBeLoadedAgain() {
        // Seeds 25 topics with add_time 1 to 25; the wait below expects the first page to hold 10
        // of them.
        for (int i = 1; i <= 25; i++) {
            add("tutor", "title", "Topic " + i, "image", "", "up_new", "0", "add_time", String.valueOf(i));
        }
        Activity topics = launch(new Intent(context(), ZhuantiListActivity.class), ZhuantiListActivity.class);
        com.jcodecraeer.xrecyclerview.XRecyclerView list =
                (com.jcodecraeer.xrecyclerview.XRecyclerView) topics.findViewById(R.id.xrefreshview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // the next page fails once (no connection), then the user scrolls to the end again
        context().getSharedPreferences("server", android.content.Context.MODE_PRIVATE).edit()
                .putString("api_base_url", "http://127.0.0.1:1/").commit();
        // With the base URL set to an unreachable local port, the page request this scroll
        // triggers fails.
        scrollToEnd(list);
        // Points the app back at the stub server before the retry.
        pointAppAt(server);
        // Scrolls again on each poll, since the list asks for a page only on a scroll to the end;
        // the poll stops once more than 10 items show.
        waitUntil(() -> {
            scrollToEnd(list);
            return list.getAdapter().getItemCount() > 10;
        });
        // The request that finally succeeded sent add_time "10", so loading continues after the
        // first page of 10 and does not skip the failed page.
        assertEquals("10", String.valueOf(server.lastBody("binding/course_topics/tutor_list").get("add_time")));
    }

    /**
     * Scrolls to the last item, lets posted work run, then reports an idle scroll state directly,
     * because no real gesture ends the scroll that would make the list check its end.
     */
    private void scrollToEnd(android.support.v7.widget.RecyclerView list) {
        list.scrollToPosition(list.getLayoutManager().getItemCount() - 1);
        settle();
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
    }
}
