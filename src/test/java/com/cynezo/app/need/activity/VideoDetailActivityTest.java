/*
 * Exercises the course page against a stub server seeded by addCourse, whose public overload, with
 * openCourse, other tests reuse. The tests check that the page loads the course, its price and the
 * free trial episode into the player. Collecting two courses must mark one as collected when
 * reopened and list both under My collections. The courseware tab must show a note row and every
 * slide, and keep its empty message across a stop and restart. An audio page whose course_show
 * fails must still be left with back.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.texts;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;
import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** SV18: open a course: its intro and price show, the free first episode is ready to play, and it is collected. */
public class VideoDetailActivityTest extends AppTestBase {

    /** A course with a free trial episode and a paid one, in the collection that course_show reads. */
    public static Map<String, Object> addCourse(com.cynezo.stub.server.StubServer server) {
        // Fixes id 101 and the name Cloud basics, which callers wait for on screen.
        return addCourse(server, 101, "Cloud basics");
    }

    private static Map<String, Object> addCourse(com.cynezo.stub.server.StubServer server, int id, String name) {
        // The stored record is returned, so a caller can edit it afterwards, as the courseware
        // test adds course_ppt. The first episode is the free trial (is_test 1) and the second is
        // paid, both with is_buy 0.
        return server.addRecord("course", rec("id", id, "is_have", "0", "is_team_user", "0",
                "course_info", Collections.singletonList(rec("course_id", String.valueOf(id), "course_name", name,
                        "price", "99", "point", "990", "nickname", "Sun", "userid", "30", "groupid", "9", "is_collect", "0",
                        "is_buy", "0", "course_desc", "From servers to services", "introduction", "Ten years in hosting")),
                "video_info", Arrays.asList(
                        rec("course_id", "101", "data_id", "1", "data_name", "Episode 1", "data_url", "http://media.example/1.mp4",
                                "is_buy", "0", "is_test", "1", "len", "300", "data_len", "300"),
                        rec("course_id", "101", "data_id", "2", "data_name", "Episode 2", "data_url", "http://media.example/2.mp4",
                                "is_buy", "0", "is_test", "0", "len", "600", "data_len", "600")),
                "comment", Collections.emptyList(), "topic", Collections.emptyList(),
                "type_name", Collections.emptyList(), "rec_course", Collections.emptyList()));
    }

    /** The course page as a course row opens it (extra "id"). */
    public static Activity openCourse(com.cynezo.stub.server.StubServer server) {
        // Logs in first, then opens course 101 from the main screen.
        return course(logIn(server), "101");
    }

    /**
     * Passes the course id as the string extra "id", the way a course row opens the page.
     */
    private static Activity course(Activity main, String id) {
        Intent intent = new Intent(main, VideoDetailActivity.class);
        intent.putExtra("id", id);
        return launch(intent, VideoDetailActivity.class);
    }

    @Test
    public void sv18_coursePageShowsTheCourseOffersTheTrialAndIsCollected() {
        addCourse(server);
        addCourse(server, 102, "Data basics");
        Activity main = logIn(server);
        Activity course = course(main, "101");
        waitForText(course, "Cloud basics");
        waitForText(course, "From servers to services");
        // The course_show request must carry the id taken from the intent extra.
        assertEquals("101", server.lastBody("v2/course/course_show").get("course_id"));
        assertEquals("¥99", ((android.widget.TextView) course.findViewById(R.id.bottom_price)).getText().toString());
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_un_buy).getVisibility());
        MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) course.findViewById(R.id.videoplayer);
        // The player must hold the trial episode's URL, not the paid second episode's.
        assertEquals("http://media.example/1.mp4", String.valueOf(player.getCurrentUrl()));

        click(course, R.id.ll_collect);
        // Each collect is confirmed stored before the next course opens, so the count steps from 1
        // to 2.
        waitUntil(() -> server.records("topic_collection").size() == 1);
        Activity other = course(main, "102");
        waitForText(other, "Data basics");
        click(other, R.id.ll_collect);
        waitUntil(() -> server.records("topic_collection").size() == 2);

        // opened again, the course shows collected
        Activity again = course(main, "101");
        waitForText(again, "Cloud basics");
        // Reopened, the page must draw the collected icon from the server's stored collection.
        assertEquals(R.drawable.ico_collect_on, image((ImageView) again.findViewById(R.id.iv_collect)));
        // My collections, courses: the two, with their teacher
        Activity courses = myCollections(main, R.id.linear_course);
        waitForText(courses, "Data basics");
        waitForText(courses, "Cloud basics");
        // Both seeded courses have the teacher nickname Sun, so two rows show it twice.
        assertEquals(2, Collections.frequency(texts(courses.getWindow().getDecorView()), "Sun"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sv18_coursewareWithTwoNotesShowsTheNoteAndEverySlide() {
        ((Map<String, Object>) ((java.util.List<?>) addCourse(server).get("course_info")).get(0))
                .put("course_ppt", "http://media.example/cloud.pptx");
        // The courseware for course 101 has two slides and two notes.
        add("course_ware", "id", 101,
                "ppt", Arrays.asList(rec("url", "http://media.example/s1.png"), rec("url", "http://media.example/s2.png")),
                "note", Arrays.asList(rec("title", "First note", "note_desc", "Servers", "url", "http://notes.example/1"),
                        rec("title", "Second note", "note_desc", "Services", "url", "http://notes.example/2")));
        Activity course = openCourse(server);
        waitForText(course, "Cloud basics");
        tap(waitForText(course, "课件"));
        RecyclerView ware = (RecyclerView) course.findViewById(R.id.course_rv);
        waitUntil(() -> ware.getAdapter() != null);
        // the note's row, then the two slides
        row(ware, count(ware) - 1);
        // Two notes still give three rows: one note row followed by one row per slide.
        assertEquals(3, count(ware));
    }

    @Test
    public void sv18_courseWithoutCoursewareSaysSoAndComesBack() {
        addCourse(server);
        // Empty slide and note lists are what lead to the no-courseware message.
        add("course_ware", "id", 101, "ppt", Collections.emptyList(), "note", Collections.emptyList());
        Activity main = logIn(server);
        Intent intent = new Intent(main, VideoDetailActivity.class);
        intent.putExtra("id", "101");
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        settle();
        Activity course = controller.get();
        waitForText(course, "Cloud basics");
        tap(waitForText(course, "课件"));
        waitForText(course, "暂时没有相关课件");
        // away to another app and back
        controller.pause().stop();
        // Restart, start and resume replay coming back from another app; the message must still be
        // shown afterwards.
        controller.restart().start().resume();
        settle();
        waitForText(course, "暂时没有相关课件");
    }

    @Test
    public void sv18_audioCourseThatFailsToLoadIsLeftWithBack() {
        // Every course_show request is answered with HTTP 500 and an error body.
        server.answerError("v2/course/course_show", 500, "500", "Server error");
        Activity main = logIn(server);
        Intent intent = new Intent(main, AudioPlayerActivity.class);
        intent.putExtra("id", "101");
        Activity audio = launch(intent, AudioPlayerActivity.class);
        // Waits until the request was actually sent, then settles so the error handling runs
        // before back is pressed.
        waitUntil(() -> server.bodies("v2/course/course_show").size() > 0);
        settle();

        audio.onBackPressed();
        // Back must finish the page even though the course never loaded.
        assertTrue(audio.isFinishing());
    }
}
