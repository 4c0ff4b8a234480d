package com.cynezo.app.need.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;
import com.cynezo.app.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** SV18: open a course: its intro and price show, the free first episode is ready to play, and it is collected. */
public class VideoDetailActivityTest extends AppTestBase {

    /** A course with a free trial episode and a paid one, in the collection that course_show reads. */
    public static Map<String, Object> addCourse(com.cynezo.stub.server.StubServer server) {
        return server.addRecord("course", rec("id", 101, "is_have", "0", "is_team_user", "0",
                "course_info", Collections.singletonList(rec("course_id", "101", "course_name", "Cloud basics",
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
        Activity main = logIn(server);
        Intent intent = new Intent(main, VideoDetailActivity.class);
        intent.putExtra("id", "101");
        return launch(intent, VideoDetailActivity.class);
    }

    @Test
    public void sv18_coursePageShowsTheCourseOffersTheTrialAndIsCollected() {
        addCourse(server);
        Activity course = openCourse(server);
        waitForText(course, "Cloud basics");
        waitForText(course, "From servers to services");
        assertEquals("101", server.lastBody("v2/course/course_show").get("course_id"));
        assertEquals("¥99", ((android.widget.TextView) course.findViewById(R.id.bottom_price)).getText().toString());
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_un_buy).getVisibility());
        MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) course.findViewById(R.id.videoplayer);
        assertEquals("http://media.example/1.mp4", String.valueOf(player.getCurrentUrl()));

        click(course, R.id.ll_collect);
        waitUntil(() -> server.records("collect_shop").size() == 1);
        assertEquals("101", server.records("collect_shop").get(0).get("course_id"));
        assertEquals("7", String.valueOf(server.records("collect_shop").get(0).get("userid")));
    }
}
