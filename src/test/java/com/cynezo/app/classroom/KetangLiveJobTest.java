/*
 * courseHub opens the classroom hub from the school home built by
 * StudentQuestionnaireJobTest.schoolHome. Both tests use it after seeding a class index whose
 * live_info points at course 330 and an rtmp url. Tapping the hub's rvhead_iv starts
 * KetangLiveActivity, which the tests build through a controller so pause, stop and destroy run at
 * the end. One test checks the room's introduction and description. The other checks the stream
 * path, that the chat poll shows each stored line once, that a sent message becomes a new row and
 * a new sroll record, and that leaving posts course_tj for course 330.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.StudentQuestionnaireJobTest;
import com.cynezo.app.newui.JobSteps;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/**
 * MS21: join the class's live lesson (Me tab, 我的学校, Classroom, the live image): the stream and the chat, each
 * line once as the poll goes on; my message shows in the room; leaving reports the time watched.
 */
public class KetangLiveJobTest extends SchoolTestBase {

    /** The class's course hub (Me tab, 我的学校, the Classroom shortcut), whose class has a live lesson 330. */
    static Activity courseHub(com.cynezo.stub.server.StubServer server) {
        // Expects the caller to have seeded a feed entry named Classroom, as both tests here do
        // before calling.
        Activity home = StudentQuestionnaireJobTest.schoolHome(server);
        JobSteps.waitText(server, home, "Classroom");
        JobSteps.clickText(home, "Classroom");
        Activity hub = follow(home);
        // Requires the exact class, so a subclass of KetangActivity would fail this check.
        assertEquals(KetangActivity.class, hub.getClass());
        return hub;
    }

    @Test
    public void ms21_theLiveLessonShowsItsIntroductionAndDescription() {
        StudentQuestionnaireJobTest.schoolUser(server);
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "0", "0", "0");
        feed("11", "0", "0", Arrays.asList("8", "Classroom"));
        Map<String, Object> index = KetangJobTest.classIndex();
        // Replaces the index's live_info, which has a null course id, with live course 330.
        index.put("live_info", rec("course_id", "330", "rtmp_url", "rtmp://live.example/class11"));
        server.addRecord("class_index", index);
        // introduction and course_desc are the two texts checked below.
        add("live", "id", "330", "course_id", "330", "course_name", "Live: fractions", "course_desc", "Bring a ruler",
                "course_ppt", "", "introduction", "Wang teaches maths", "rtmp_url", "rtmp://live.example/class11",
                "message", "Welcome", "userid", "20", "nickname", "Wang", "avatar", "", "gs", "", "zy", "", "groupid", "1");
        Activity hub = courseHub(server);
        JobSteps.waitText(server, hub, "Maths");
        tap(hub.findViewById(R.id.rvhead_iv));
        ActivityController<KetangLiveActivity> room =
                Robolectric.buildActivity(KetangLiveActivity.class, JobSteps.started(hub)).setup();
        TextView intro = (TextView) room.get().findViewById(R.id.details_tv1);
        // The texts are filled only after the live record arrives, so the test waits for the first
        // one to be non-empty.
        waitUntil(() -> intro.length() > 0);
        assertEquals("Wang teaches maths", intro.getText().toString());
        assertEquals("Bring a ruler", ((TextView) room.get().findViewById(R.id.details_tv2)).getText().toString());
        room.pause().stop().destroy();
    }

    @Test
    public void ms21_joinALiveLessonAndChat() {
        StudentQuestionnaireJobTest.schoolUser(server);
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "0", "0", "0");
        feed("11", "0", "0", Arrays.asList("8", "Classroom"));
        Map<String, Object> index = KetangJobTest.classIndex();
        index.put("live_info", rec("course_id", "330", "rtmp_url", "rtmp://live.example/class11"));
        server.addRecord("class_index", index);
        add("live", "id", "330", "course_id", "330", "course_name", "Live: fractions", "course_desc", "", "course_ppt", "",
                "introduction", "", "rtmp_url", "rtmp://live.example/class11", "message", "Welcome", "userid", "20",
                "nickname", "Wang", "avatar", "", "gs", "", "zy", "", "groupid", "1");
        // Two stored chat lines under parent 330, from users 8 and 9.
        add("sroll", "parent_id", "330", "userid", "8", "nickname", "Zhao", "content", "Hello!");
        add("sroll", "parent_id", "330", "userid", "9", "nickname", "Sun", "content", "Which page?");
        Activity hub = courseHub(server);
        JobSteps.waitText(server, hub, "Maths");
        tap(hub.findViewById(R.id.rvhead_iv));
        ActivityController<KetangLiveActivity> room =
                Robolectric.buildActivity(KetangLiveActivity.class, JobSteps.started(hub)).setup();
        Activity live = room.get();
        PLVideoTextureView stream = (PLVideoTextureView) live.findViewById(R.id.VideoView);
        ListView chat = (ListView) live.findViewById(R.id.list_view);
        // Chat lines render as nickname, colon and content.
        JobSteps.waitText(server, live, "Sun: Which page?");
        // The stream plays the rtmp url from the live record.
        assertEquals("rtmp://live.example/class11", stream.getVideoPath());
        // the chat is polled every 2 s for the lines after the last one shown: none comes twice
        waitUntil(() -> server.bodies("v2/cioclass/sroll_list").size() >= 3);
        settle();
        assertEquals(3, chat.getCount()); // the system message and the two lines

        ((EditText) live.findViewById(R.id.et_sendmessage)).setText("Hello all");
        tap(live.findViewById(R.id.btn_send));
        waitUntil(() -> ShadowToast.showedToast("发送成功"));
        JobSteps.waitText(server, live, "Li: Hello all");
        // Calls assertRowsShown with the four rows expected after sending.
        assertRowsShown(chat, 4);
        assertEquals(4, chat.getCount());
        // Index 2 is the third sroll record, after the two seeded ones, which is the message just
        // sent.
        Map<String, Object> said = server.records("sroll").get(2);
        assertEquals("330", said.get("parent_id"));
        assertEquals("Li", said.get("nickname"));
        room.pause().stop().destroy();
        waitUntil(() -> server.lastBody("v2/cioclass/course_tj") != null); // the time watched
        // The posted time watched is for the live course 330.
        assertEquals("330", server.lastBody("v2/cioclass/course_tj").get("course_id"));
    }
}
