package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newservice.ui.ServiceBottomSheetPop;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/** SV5: start a live micro-lecture for a served school from its "+" sheet and enter its classroom. */
public class ServiceCreateLectureActivityTest extends AppTestBase {

    /** The school page's "+" sheet, opened by the header's "+" as a user does. */
    static Activity openCreateSheet(com.cynezo.stub.server.StubServer server) {
        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        waitForText(school, "全部成员  2人");
        click(school, R.id.headr_share);
        Activity sheet = follow(school);
        assertTrue(sheet instanceof ServiceBottomSheetPop);
        return sheet;
    }

    @Test
    public void sv5_createALectureForTheContractAndEnterItsClassroom() {
        Activity sheet = openCreateSheet(server);
        tap(findText(sheet.findViewById(R.id.bottom_sheet_gv), "发起讲座"));
        Activity create = follow(sheet);
        assertTrue(create instanceof ServiceCreateLectureActivity);
        ((EditText) create.findViewById(R.id.create_lecture_title)).setText("Exam week tips");
        click(create, R.id.create_lecture_save);
        waitUntil(create::isFinishing);

        Map<String, Object> sent = server.lastBody("lecture/lecture/create_lecture_now_company");
        assertEquals("Exam week tips", sent.get("title"));
        assertEquals(Collections.singletonList("5"), sent.get("list"));
        Intent room = shadowOf(create).getNextStartedActivity();
        assertEquals(ClassRoomCRCompanyActivity.class.getName(), room.getComponent().getClassName());
        ClassRoomLectureBean lecture = (ClassRoomLectureBean) room.getSerializableExtra("chatBean");
        assertEquals("Exam week tips", lecture.getTitle());
        assertEquals(String.valueOf(server.records("lecture_now_company").get(0).get("id")), lecture.getId());
    }

    @Test
    public void blankTitleCreatesNoLecture() {
        Activity sheet = openCreateSheet(server);
        tap(findText(sheet.findViewById(R.id.bottom_sheet_gv), "发起讲座"));
        Activity create = follow(sheet);
        ((EditText) create.findViewById(R.id.create_lecture_title)).setText("   ");
        click(create, R.id.create_lecture_save);
        assertEquals("请输入标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.bodies("lecture/lecture/create_lecture_now_company").isEmpty());
    }
}
