/*
 * Tests starting a live lecture for a served school. The path runs from the school page of
 * NewServiceDNActivityTest.openSchool through its header "+" sheet and the 发起讲座 item to
 * ServiceCreateLectureActivity's save. openCreateSheet and createSheet are shared helpers that
 * return the sheet activity. The cases check the posted contract list, the classroom intent
 * started after a save, the lecture tab after a refresh, and a second save after a server error.
 */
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

/**
 * SV5: start live micro-lectures for a served school from its "+" sheet, entering each one's classroom; the school's
 * lecture tab lists them.
 */
public class ServiceCreateLectureActivityTest extends AppTestBase {

    /** The school page of an adviser, and its "+" sheet. */
    static Activity openCreateSheet(com.cynezo.stub.server.StubServer server) {
        // Waiting for the member count line makes sure the school page has loaded before its
        // header is clicked.
        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        waitForText(school, "全部成员  2人");
        return createSheet(school);
    }

    /** The school page's "+" sheet, opened by the header's "+" as a user does. */
    static Activity createSheet(Activity school) {
        click(school, R.id.headr_share);
        // follow returns the activity started by the click, which must be the bottom sheet.
        Activity sheet = follow(school);
        assertTrue(sheet instanceof ServiceBottomSheetPop);
        return sheet;
    }

    @Test
    public void sv5_lecturesAreStartedForTheContractAndListedInItsLectureTab() {
        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        waitForText(school, "全部成员  2人");
        // A title of only spaces is tried first and must be refused with a toast and no request. A
        // fresh sheet is then opened for each real title.
        for (String title : new String[]{"   ", "Exam week tips", "Board Q&A"}) {
            Activity sheet = createSheet(school);
            tap(findText(sheet.findViewById(R.id.bottom_sheet_gv), "发起讲座"));
            Activity create = follow(sheet);
            assertTrue(create instanceof ServiceCreateLectureActivity);
            ((EditText) create.findViewById(R.id.create_lecture_title)).setText(title);
            click(create, R.id.create_lecture_save);
            if (title.trim().isEmpty()) {
                assertEquals("请输入标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                assertTrue(server.bodies("lecture/lecture/create_lecture_now_company").isEmpty());
                create.finish();
                continue;
            }
            // Each good save finishes the screen and posts list as the single contract id 5.
            waitUntil(create::isFinishing);
            assertEquals(Collections.singletonList("5"), server.lastBody("lecture/lecture/create_lecture_now_company").get("list"));
            // The next started activity is the classroom, and its chatBean extra carries the
            // lecture with the typed title and lecture id 7.
            Intent room = shadowOf(create).getNextStartedActivity();
            assertEquals(ClassRoomCRCompanyActivity.class.getName(), room.getComponent().getClassName());
            ClassRoomLectureBean lecture = (ClassRoomLectureBean) room.getSerializableExtra("chatBean");
            assertEquals(title, lecture.getTitle());
            assertEquals("7", lecture.getLectureId());
        }

        // the school's 微讲座 tab, pulled down: both lectures of this contract, live
        tap(findText(school, "微讲座"));
        showFrame(school);
        ((NewServiceDNActivity) school).onRefresh();
        waitForText(school, "Exam week tips");
        waitForText(school, "Board Q&A");
    }

    /** SV5: a lecture saved again after the server refused it still names the contract once. */
    @Test
    public void sv5_lectureSavedAgainAfterAFailureSendsTheContractOnce() {
        String path = "lecture/lecture/create_lecture_now_company";
        // HTTP 500 with code 1 makes the first save fail and leaves the form open for a second
        // save.
        server.answerError(path, 500, "1", "busy");
        Activity sheet = openCreateSheet(server);
        tap(findText(sheet.findViewById(R.id.bottom_sheet_gv), "发起讲座"));
        Activity create = follow(sheet);
        ((EditText) create.findViewById(R.id.create_lecture_title)).setText("Exam week tips");
        click(create, R.id.create_lecture_save);
        // The first request is awaited before clicking again, so the two saves produce two
        // separate bodies.
        waitUntil(() -> server.bodies(path).size() == 1);
        click(create, R.id.create_lecture_save);
        waitUntil(() -> server.bodies(path).size() == 2);
        // The second body's list is still exactly the single id 5, so the failed attempt did not
        // add the contract id twice.
        assertEquals(Collections.singletonList("5"), server.lastBody(path).get("list"));
    }
}
