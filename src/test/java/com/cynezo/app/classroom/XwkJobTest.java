/*
 * One test covers a degree programme end to end. It seeds a single course, opens the list without
 * extras and waits for the row. It then opens the programme page and registers a name and phone.
 * Finally it checks the success toast, the fields sent and that the page hides its tab afterwards.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** MS26: a degree programme: the list, its page, and registering for it. */
public class XwkJobTest extends SchoolTestBase {

    @Test
    public void ms26_openADegreeProgrammeAndRegister() {
        add("degree_course", "title", "MBA evening class", "image", "", "url", "http://www.degree.example/mba.html",
                "logo", "", "cmy_id", "5", "class_id", "11", "contract_id", "9", "is_join", "2", "consult_id", "30",
                "nickname", "Advisor Ma", "avatar", "", "course_id", "401");
        logIn();
        // the net school tab opens the list without extras
        Activity list = launch(XwkListActivity.class);
        RecyclerView degrees = (RecyclerView) list.findViewById(R.id.xrv);
        // The list loads asynchronously, so the test waits for its single row before reading it.
        waitUntil(() -> count(degrees) == 1);
        assertEquals("MBA evening class", ((TextView) row(degrees, 0).findViewById(R.id.tv)).getText().toString());

        tap(row(degrees, 0).findViewById(R.id.item));
        Activity page = follow(list);
        // The tapped row must open the web page activity for the programme.
        assertTrue(page instanceof XwkWebActivity);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bmrx_ll).getVisibility());
        click(page, R.id.bmrx_ll);
        ((EditText) page.findViewById(R.id.name_et)).setText("Li Lei");
        ((EditText) page.findViewById(R.id.dh_et)).setText("13800000007");
        click(page, R.id.submit);
        // The toast appears after the server replies, so the test polls for it.
        waitUntil(() -> ShadowToast.showedToast("报名成功"));
        Map<String, Object> sent = server.lastBody("v2/school/cmy_course_reg");
        // The course id comes from the seeded record's `course_id`, 401.
        assertEquals("401", sent.get("course_id"));
        assertEquals("Li Lei", sent.get("name"));
        // After a successful registration the page hides its tab.
        assertEquals(View.GONE, page.findViewById(R.id.tab).getVisibility());
    }
}
