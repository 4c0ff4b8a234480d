package com.cynezo.app.invest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.InvestChatRoomActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.invest.MainInvestActivityTest;

import org.junit.Test;

import java.util.Collections;

/** SV28: a founder opens an investment live room from the More tab and enters it. */
public class PostVentureCapitalActivityTest extends AppTestBase {

    @Test
    public void sv28_liveRoomIsCreatedWithItsTitleAndEntered() {
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "0", "groupid", "1"));
        Activity invest = MainInvestActivityTest.openInvest(server);
        click(invest, R.id.layout_invest_more);
        click(invest, R.id.service_content_post);
        Activity post = follow(invest);
        assertTrue(post instanceof PostVentureCapitalActivity);
        ((EditText) post.findViewById(R.id.create_lecture_title)).setText("Smart Farm roadshow");
        click(post, R.id.create_lecture_save);
        waitUntil(post::isFinishing);

        assertEquals("Smart Farm roadshow", server.lastBody("invest/add_idea").get("title"));
        Intent room = shadowOf(post).getNextStartedActivity();
        assertEquals(InvestChatRoomActivity.class.getName(), room.getComponent().getClassName());
        ClassRoomLectureBean lecture = (ClassRoomLectureBean) room.getSerializableExtra("chatBean");
        assertEquals("Smart Farm roadshow", lecture.getTitle());
        assertEquals(String.valueOf(server.records("idea").get(0).get("id")), lecture.getId());
        assertEquals("7", lecture.getLectureId());
    }
}
