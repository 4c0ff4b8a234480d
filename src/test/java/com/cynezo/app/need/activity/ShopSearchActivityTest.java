package com.cynezo.app.need.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.forResult;
import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.classroom.NewKetangpastJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** SV17: search the courses by a keyword, and open my watch history, which lists what I watched. */
public class ShopSearchActivityTest extends AppTestBase {

    @Test
    public void sv17_keywordNarrowsTheCoursesAndMyHistoryListsWhatIWatched() {
        // Cloud basics as the search and the course page read it, with its lessons
        add("course", "id", 101, "course_id", "101", "course_name", "Cloud basics", "nickname", "Sun", "price", "99",
                "course_type", "0", "type", "1", "is_have", "0", "is_team_user", "0",
                "course_info", Collections.singletonList(rec("course_id", "101", "course_name", "Cloud basics",
                        "price", "99", "point", "990", "nickname", "Sun", "userid", "30", "groupid", "9", "is_collect", "0",
                        "is_buy", "0", "course_desc", "From servers to services", "course_thumb", "")),
                "video_info", Collections.singletonList(rec("course_id", "101", "data_id", "1011",
                        "data_name", "Episode 1", "data_url", "http://media.example/1.mp4", "is_buy", "0", "is_test", "1",
                        "data_len", "300")),
                "comment", Collections.emptyList(), "topic", Collections.emptyList(),
                "type_name", Collections.emptyList(), "rec_course", Collections.emptyList());
        add("course", "id", 102, "course_id", "102", "course_name", "Leading IT teams", "nickname", "Li", "price", "199",
                "course_type", "0", "type", "1");
        // what I watched long ago (more than a page), and what another user watched
        for (int i = 1; i <= 12; i++) {
            add("course_view", "userid", "7", "course_id", "102", "data_id", String.valueOf(2000 + i), "len", "60",
                    "position", "0", "course_name", "Leading IT teams", "course_thumb", "", "nickname", "Li",
                    "data_name", "Old lesson " + i, "data_len", "600", "data_url", "http://media.example/old.mp4",
                    "update_time", String.valueOf(1600000000 + i));
        }
        add("course_view", "userid", "8", "course_id", "102", "data_id", "2099", "len", "60", "position", "0",
                "course_name", "Leading IT teams", "nickname", "Li", "data_name", "Their lesson", "data_len", "600",
                "update_time", "1600000100");
        // what the players posted before: my 59 seconds today and 3541 yesterday, and another user's
        add("course_tj", "userid", "7", "course_id", "102", "time", 59.0, "kind", "course",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000));
        add("course_tj", "userid", "7", "course_id", "102", "time", 3541.0, "kind", "course",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000 - 86400));
        add("course_tj", "userid", "8", "course_id", "102", "time", 600.0, "kind", "course",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000));
        Activity main = logIn(server);
        // as the service home's course search opens it
        Activity search = launch(new Intent(main, ShopSearchActivity.class), ShopSearchActivity.class);
        waitForText(search, "Cloud basics");
        waitForText(search, "Leading IT teams");

        click(search, R.id.ll_search_shop);
        forResult(search, ShopSearchSecActivity.class, keyword -> {
            ((EditText) keyword.findViewById(R.id.edit_content)).setText(" Cloud ");
            click(keyword, R.id.seach);
        });
        assertEquals("Cloud", server.lastBody("course/index").get("keyword"));
        waitUntil(() -> findText(search, "Leading IT teams") == null);
        waitForText(search, "Cloud basics");
        assertEquals("Cloud", ((android.widget.TextView) search.findViewById(R.id.tv_typename)).getText().toString());

        // the course played a while and left: where I am in its lesson and the seconds studied are kept
        tap(waitForText(search, "Cloud basics"));
        Intent opened = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<VideoDetailActivity> course = Robolectric.buildActivity(VideoDetailActivity.class, opened).setup();
        waitForText(course.get(), "From servers to services");
        NewKetangpastJobTest.play(course.get());
        typing(2);
        course.pause().stop();
        waitUntil(() -> server.lastBody("course/update_course_history") != null);
        waitUntil(() -> NewKetangpastJobTest.posted(server, "v2/course/index") >= 1);

        // my history: today the lesson just watched; earlier, mine only, a page at a time to the end
        click(search, R.id.shop_history);
        Activity history = follow(search);
        assertTrue(history instanceof NewCourseHistoryActivity);
        RecyclerView earlier = (RecyclerView) waitForText(history, "Old lesson 12").getRootView().findViewById(R.id.agorv);
        waitForText(history, "Episode 1");
        assertEquals(10, count(earlier));
        waitUntil(() -> {
            swipeUp(history, history.findViewById(R.id.sv));
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(12, count(earlier));
        for (int i = 1; i <= 12; i++) {
            waitForText(history, "Old lesson " + i);
        }
        assertNull(findText(history, "Their lesson"));
        // my study time: today's 59 seconds and those just played, and in all 3600 and those
        assertEquals("1分钟", ((android.widget.TextView) history.findViewById(R.id.todytv)).getText().toString());
        assertEquals("60分钟", ((android.widget.TextView) history.findViewById(R.id.alltv)).getText().toString());
        // and the days in a row that I studied: yesterday and today
        assertEquals("2天", ((android.widget.TextView) history.findViewById(R.id.continuitytv)).getText().toString());

        // the service home's course search, opened again, lists the courses as before
        Activity again = launch(new Intent(main, ShopSearchActivity.class), ShopSearchActivity.class);
        waitForText(again, "Leading IT teams");
        waitForText(again, "Cloud basics");
    }

    @Test
    public void sv17_refreshKeepsTheKeyword() {
        add("course", "id", 101, "course_id", "101", "course_name", "Cloud basics", "nickname", "Sun", "price", "99",
                "course_type", "0", "type", "1");
        add("course", "id", 102, "course_id", "102", "course_name", "Leading IT teams", "nickname", "Li", "price", "199",
                "course_type", "0", "type", "1");
        Activity main = logIn(server);
        Activity search = launch(new Intent(main, ShopSearchActivity.class), ShopSearchActivity.class);
        waitForText(search, "Leading IT teams");
        click(search, R.id.ll_search_shop);
        forResult(search, ShopSearchSecActivity.class, keyword -> {
            ((EditText) keyword.findViewById(R.id.edit_content)).setText("Cloud");
            click(keyword, R.id.seach);
        });
        waitUntil(() -> findText(search, "Leading IT teams") == null);

        // a pull to refresh while the keyword shows lists what it found, again
        int sent = server.bodies("course/index").size();
        ((com.jcodecraeer.xrecyclerview.XRecyclerView) search.findViewById(R.id.recyclerview_x)).refresh();
        waitUntil(() -> server.bodies("course/index").size() > sent);
        settle();
        assertEquals("Cloud", server.lastBody("course/index").get("keyword"));
        waitForText(search, "Cloud basics");
        assertNull(findText(search, "Leading IT teams"));
    }
}
