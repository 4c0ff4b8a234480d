package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** MS21: join a live lesson: the stream, the chat and its new lines, sending a message; leaving reports the time watched. */
public class KetangLiveJobTest extends SchoolTestBase {

    @Test
    public void ms21_joinALiveLessonAndChat() {
        add("live", "id", "330", "course_id", "330", "course_name", "Live: fractions", "course_desc", "", "course_ppt", "",
                "introduction", "", "rtmp_url", "rtmp://live.example/class11", "message", "Welcome", "userid", "20",
                "nickname", "Wang", "avatar", "", "gs", "", "zy", "", "groupid", "1");
        add("sroll", "parent_id", "330", "userid", "8", "nickname", "Zhao", "content", "Hello!");
        logIn();
        // as the course hub's live row opens it
        Intent intent = new Intent(context(), KetangLiveActivity.class);
        intent.putExtra("id", "330");
        ActivityController<KetangLiveActivity> live = Robolectric.buildActivity(KetangLiveActivity.class, intent).setup();
        PLVideoTextureView stream = (PLVideoTextureView) live.get().findViewById(R.id.VideoView);
        ListView chat = (ListView) live.get().findViewById(R.id.list_view);
        waitUntil(() -> chat.getAdapter() != null && chat.getAdapter().getCount() == 2); // the system message and one line
        assertEquals("rtmp://live.example/class11", stream.getVideoPath());

        // the chat is polled every 2 s for the lines after the last one shown
        Object first = server.records("sroll").get(0).get("id");
        add("sroll", "parent_id", "330", "userid", "9", "nickname", "Sun", "content", "Which page?");
        waitUntil(() -> chat.getAdapter().getCount() == 3);
        assertEquals(String.valueOf(first), String.valueOf(server.lastBody("v2/cioclass/sroll_list").get("s_id")));
        assertTrue(((TextView) chat.getAdapter().getView(2, null, chat).findViewById(R.id.tv)).getText().toString()
                .endsWith("Which page?"));

        ((EditText) live.get().findViewById(R.id.et_sendmessage)).setText("Thank you");
        tap(live.get().findViewById(R.id.btn_send));
        waitUntil(() -> ShadowToast.showedToast("发送成功"));
        Map<String, Object> sent = server.lastBody("v2/cioclass/add_interaction");
        assertEquals("330", sent.get("id"));
        assertEquals("Thank you", sent.get("content"));
        live.pause().stop().destroy();
        waitUntil(() -> server.lastBody("v2/cioclass/course_tj") != null); // the time watched
        assertEquals("330", server.lastBody("v2/cioclass/course_tj").get("course_id"));
    }
}
