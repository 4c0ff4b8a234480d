/*
 * Checks three rules of the net school and classroom screens against the stub server. A guest taps
 * a system course row and is sent to the login window. The shared class index from KetangJobTest,
 * with its course list emptied, makes KetangActivity show its empty view while the live image
 * stays hidden. A degree registration on XwkWebActivity is refused with a toast for each missing
 * field, and no registration request reaches the server.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** The net school and the classroom: what a guest may open, an empty classroom, a degree registration's checks. */
public class ClassroomRulesTest extends SchoolTestBase {

    @Test
    public void aGuestIsAskedToLogInBeforeOpeningACourse() {
        add("system_course", "id", "41", "course_id", "41", "title", "Leadership series", "image", "", "price", "99",
                "is_buy", "0", "nickname", "Prof. Zhou", "gs", "Uni", "zy", "Dean", "teacher_count", "1",
                "course_count", "8", "up_new", "0");
        // No logIn call precedes this, so the screen runs as a guest.
        Activity system = launch(IndexxKActivity.class);
        RecyclerView courses = (RecyclerView) system.findViewById(R.id.xrv);
        waitUntil(() -> count(courses) == 1);
        tap(row(courses, 0).findViewById(R.id.ll));
        // started returns the intent the screen fired, and the login window is matched by its
        // class name string.
        assertEquals("com.cynezo.app.ui.LoginWindows", started(system).getComponent().getClassName());
    }

    @Test
    public void aClassroomWithoutCoursesShowsItsEmptyView() {
        Map<String, Object> index = KetangJobTest.classIndex();
        // Only course_info is replaced. The rest of the index, including its live_info with a null
        // course id, stays as classIndex builds it.
        index.put("course_info", Collections.emptyList());
        server.addRecord("class_index", index);
        logIn();
        // as the school's classroom shortcut opens it for a student
        Intent intent = new Intent(context(), KetangActivity.class);
        intent.putExtra("contract_id", "9");
        intent.putExtra("cmy_id", "5");
        intent.putExtra("isTeacher", "0");
        Activity hub = launch(intent, KetangActivity.class);
        waitUntil(() -> server.lastBody("v2/cioclass/new_class_index") != null);
        settle();
        // An empty course list shows empty_ll.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.empty_ll).getVisibility());
        // The live image stays hidden, because the index's live_info carries no course id.
        assertEquals(View.GONE, hub.findViewById(R.id.empty_live_iv).getVisibility());
    }

    @Test
    public void aDegreeRegistrationNeedsAPhoneAndAName() {
        logIn();
        // as the degree list opens a programme not yet joined
        Intent intent = new Intent(context(), XwkWebActivity.class);
        intent.putExtra("url", "http://www.degree.example/mba.html");
        intent.putExtra("is_join", "2");
        intent.putExtra("course_id", "401");
        Activity page = launch(intent, XwkWebActivity.class);
        // Clicks bmrx_ll before the form's fields are filled.
        click(page, R.id.bmrx_ll);
        ((EditText) page.findViewById(R.id.name_et)).setText("Li Lei");
        click(page, R.id.submit);
        // With only the name filled, the phone check produces the toast.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.name_et)).setText("");
        ((EditText) page.findViewById(R.id.dh_et)).setText("13800000007");
        click(page, R.id.submit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // Neither refused submit sent a cmy_course_reg request.
        assertNull(server.lastBody("v2/school/cmy_course_reg"));
        // The tab view is still visible after both refused submits.
        assertTrue(page.findViewById(R.id.tab).getVisibility() == View.VISIBLE);
    }
}
