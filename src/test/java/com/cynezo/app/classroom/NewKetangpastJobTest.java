package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;
import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS22: watch a course's video lessons: the first plays in the lesson screen; leaving it reports where one stopped and the time watched. */
public class NewKetangpastJobTest extends SchoolTestBase {

    static Map<String, Object> lesson(String dataId, String name) {
        return rec("data_id", dataId, "data_name", name, "data_len", "600", "data_image", "",
                "data_url", "http://media.example/course302/" + dataId + ".mp4", "voice_url", "", "course_id", "302",
                "data_type", "1", "is_buy", "1", "is_test", "0");
    }


    @Test
    public void ms22_watchACourseLessonAndReportTheProgressOnLeaving() {
        schoolMember("0");
        add("course_history", "course_id", "302", "historys", null);
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(lesson("1", "Lesson 1"), lesson("2", "Lesson 2")),
                "comment", Collections.emptyList());
        // as the course hub's row opens it
        Intent intent = new Intent(context(), NewKetangpastActivity.class);
        intent.putExtra("id", "302");
        intent.putExtra("class_id", "11");
        ActivityController<NewKetangpastActivity> screen = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) screen.get().findViewById(R.id.videoplayer);
        waitUntil(() -> player.getCurrentUrl() != null);
        assertEquals("http://media.example/course302/1.mp4", String.valueOf(player.getCurrentUrl()));
        // the user starts the lesson, with the app in front, and allows playing over mobile data
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/course302/1.mp4"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(context(), NewKetangpastActivity.class);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        tap(player.findViewById(R.id.start));
        confirm();
        waitUntil(() -> player.currentState == MyJZVideoPlayerStandard.CURRENT_STATE_PLAYING);
        assertEquals("302", server.lastBody("v2/cioclass/new_course_show").get("course_id"));

        screen.pause().stop();
        waitUntil(() -> server.lastBody("v2/cioclass/course_history_tj") != null && server.lastBody("v2/cioclass/course_tj") != null);
        assertEquals("1", server.lastBody("v2/cioclass/course_history_tj").get("data_id"));
        assertEquals("302", server.lastBody("v2/cioclass/course_tj").get("course_id"));
        screen.destroy();
    }
}
