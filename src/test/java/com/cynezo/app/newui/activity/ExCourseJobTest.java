/*
 * Robolectric journey test of a bought EX course. It seeds a pay_class record with two lessons,
 * launches EXKetangpastActivity for course 41 and waits for the lessons. Before Lesson B is
 * tapped, the test registers that lesson's media with ShadowMediaPlayer and reports the course
 * page as the top task. It then confirms the network dialog if one shows, checks the player's url
 * and waits for playback. Finally it shows the controls and taps the audio button, which must
 * start EXKetangAudioPlayerActivity with the course id and the lesson's position.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

/** NU5: study a bought EX course: its lessons, choosing one, and going on in audio mode. */
public class ExCourseJobTest extends AppTestBase {

    @Test
    public void nu5_lessonsPlayAndSwitchToAudioMode() {
        JobSteps.user(server);
        add("pay_class", "course_id", "41", "is_have", "1",
                "course_info", Arrays.asList(rec("course_id", "41", "course_name", "EX course", "is_comment", "0",
                        "nickname", "Wang", "gs", "ACME", "zy", "CIO", "comment_avg", "4.5", "comment_num", "0",
                        "good", 1.0, "middle", 0.0, "bad", 0.0, "groupid", "1", "userid", "9", "course_ppt", "")),
                "video_info", Arrays.asList(
                        rec("course_id", "41", "data_id", "1", "data_name", "Lesson A", "data_url", "http://media.example/a.mp4", "data_len", "300",
                                "is_buy", "1", "is_test", "0"),
                        rec("course_id", "41", "data_id", "2", "data_name", "Lesson B", "data_url", "http://media.example/b.mp4", "data_len", "420",
                                "is_buy", "1", "is_test", "0")),
                "comment", Arrays.asList());
        JobSteps.login();
        Intent intent = new Intent(context(), EXKetangpastActivity.class);
        intent.putExtra("id", "41");
        final Activity course = launch(intent, EXKetangpastActivity.class);
        JobSteps.waitText(server, course, "Lesson B");

        // the lesson's video can be played, with the app in front
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/b.mp4"), new ShadowMediaPlayer.MediaInfo(420000, 0));
        // The shadow ActivityManager reports no running tasks unless told otherwise, so the course
        // page is set as the top task for any code that asks which screen is in front.
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = course.getComponentName();
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) course.getSystemService(Activity.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(top));
        JobSteps.clickText(course, "Lesson B");
        // off Wi-Fi the player asks first (once per run of the app)
        JobSteps.confirmDialog();
        MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) course.findViewById(R.id.videoplayer);
        // The player's url must be Lesson B's data_url, proving the tap chose that lesson.
        assertEquals("http://media.example/b.mp4", player.getCurrentUrl());

        // the player's controls, with its audio button, show when the user touches the playing video
        waitUntil(() -> player.currentState == MyJZVideoPlayerStandard.CURRENT_STATE_PLAYING);
        click(course, R.id.surface_container);
        click(course, R.id.bt_audio);
        Intent audio = JobSteps.started(course);
        assertEquals(EXKetangAudioPlayerActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("41", audio.getStringExtra("id"));
        // Position 1 is Lesson B's index in video_info, counted from 0.
        assertEquals(1, audio.getIntExtra("position", -1));
    }
}
