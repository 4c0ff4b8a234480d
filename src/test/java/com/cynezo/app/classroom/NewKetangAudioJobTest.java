package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.JCAudioPlayer.PlayService;
import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** MS23: listen to a course's lessons as audio, handed over from the video lesson screen. */
public class NewKetangAudioJobTest extends SchoolTestBase {

    @Test
    public void ms23_switchALessonToAudio() {
        schoolMember("0");
        add("course_history", "course_id", "302", "historys", null);
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(NewKetangpastJobTest.lesson("1", "Lesson 1"), NewKetangpastJobTest.lesson("2", "Lesson 2")),
                "comment", Collections.emptyList());
        // the system binds the app's player service
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf((Application) context()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), PlayService.class), service.onBind(new Intent(context(), PlayService.class)));
        Intent intent = new Intent(context(), NewKetangpastActivity.class);
        intent.putExtra("id", "302");
        intent.putExtra("class_id", "11");
        ActivityController<NewKetangpastActivity> lessons = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        Activity course = lessons.get();
        waitUntil(() -> server.lastBody("v2/cioclass/new_course_show") != null);
        settle();
        course.findViewById(R.id.bt_audio).performClick();
        settle();
        Activity audio = open(started(course));
        assertTrue(audio instanceof NewKetangAudioPlayerActivity);
        RecyclerView list = (RecyclerView) audio.findViewById(R.id.audio_rv);
        waitUntil(() -> count(list) >= 2);
        lessons.pause().stop().destroy();
    }
}
