/*
 * Checks the hand-over from course 302's video lesson screen to the audio player. The test builds
 * a PlayService and makes the app's bindService receive its binder, so test and app share one
 * player. It registers media info for the lessons' files, starts the video, taps the surface to
 * show the controls and taps bt_audio. In NewKetangAudioPlayerActivity it taps the second lesson,
 * waits until the binder reports playing, and checks the play url and title.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.JCAudioPlayer.PlayService;
import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;
import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS23: listen to a course's lessons as audio, handed over from the video lesson screen; the chosen lesson plays. */
public class NewKetangAudioJobTest extends SchoolTestBase {

    private static Map<String, Object> audioLesson(String dataId, String name) {
        Map<String, Object> lesson = NewKetangpastJobTest.lesson(dataId, name);
        String voice = "http://media.example/course302/" + dataId + ".mp3";
        lesson.put("voice_url", voice);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return lesson;
    }

    @Test
    public void ms23_switchToAudioAndPlayTheChosenLesson() {
        schoolMember("0");
        add("course_history", "course_id", "302", "historys", null);
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(audioLesson("1", "Lesson 1"), audioLesson("2", "Lesson 2")),
                "comment", Collections.emptyList(),
                "topic_info", rec("topic_id", "5", "topic_name", "Maths", "course_list", Collections.emptyList()));
        // the system binds the app's player service
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        PlayService.MediaControlBinder player =
                (PlayService.MediaControlBinder) service.onBind(new Intent(context(), PlayService.class));
        // From here a bindService to PlayService receives this same binder, which the test later
        // queries for the playing state.
        shadowOf((Application) context()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), PlayService.class), player);
        Intent intent = new Intent(context(), NewKetangpastActivity.class);
        intent.putExtra("id", "302");
        intent.putExtra("class_id", "11");
        ActivityController<NewKetangpastActivity> lessons = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        Activity course = lessons.get();
        waitUntil(() -> server.lastBody("v2/cioclass/new_course_show") != null);
        settle();
        // the audio button sits in the player's controls, which show when the user touches the playing video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/course302/1.mp4"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Makes ActivityManager report the course screen as the top activity of the only running
        // task.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = course.getComponentName();
        shadowOf((ActivityManager) course.getSystemService(Activity.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        MyJZVideoPlayerStandard video = (MyJZVideoPlayerStandard) course.findViewById(R.id.videoplayer);
        tap(video.findViewById(R.id.start));
        // confirmDialog's result is ignored, so the test goes on whether or not a dialog appeared.
        JobSteps.confirmDialog();
        waitUntil(() -> video.currentState == MyJZVideoPlayerStandard.CURRENT_STATE_PLAYING);
        tap(video.findViewById(R.id.surface_container));
        tap(course.findViewById(R.id.bt_audio));
        settle();
        Activity audio = open(started(course));
        assertTrue(audio instanceof NewKetangAudioPlayerActivity);
        RecyclerView list = (RecyclerView) audio.findViewById(R.id.audio_rv);
        waitUntil(() -> count(list) >= 2);

        tap(row(list, 2).findViewById(R.id.ll_all)); // row 0 is the course header
        waitUntil(player::isPlaying);
        // Lesson 2's url ends in 2.mp3, as audioLesson built it.
        assertEquals("http://media.example/course302/2.mp3", player.getCurrentModel().getPlayUrl());
        assertEquals("Lesson 2", ((TextView) audio.findViewById(R.id.audio_title)).getText().toString());
        // Tears the lesson screen down so it does not outlive the test.
        lessons.pause().stop().destroy();
    }
}
