/*
 * Lists the user's seeded lecture, then opens the application form from that screen. The form is
 * filled with a title and a date confirmed in the picker's dialog, and the test checks that the
 * title and the date shown are sent as "des" and "time" and that the form then closes.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** O11: my lectures, and applying to give one on a chosen date. */
public class MyLecturesJobTest extends AppTestBase {

    @Test
    public void o11_myLecturesListAndApplyingForOne() {
        JobSteps.user(server);
        add("leatrue", "id", "5", "userid", "7", "title", "Cloud 101");
        JobSteps.login();
        final Activity lectures = launch(MyTeachActivity.class);
        JobSteps.waitText(server, lectures, "Cloud 101");

        click(lectures, R.id.apply_teach);
        final Activity apply = follow(lectures);
        ((EditText) apply.findViewById(R.id.tea_title)).setText("Budgeting the cloud");
        click(apply, R.id.tv_timer);
        // The picker is confirmed at its default date; the check below requires the shown date in
        // yyyy-MM-dd form.
        JobSteps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String day = ((TextView) apply.findViewById(R.id.tv_timer)).getText().toString();
        assertTrue(day, day.matches("\\d{4}-\\d{2}-\\d{2}"));
        click(apply, R.id.bt_apply_ex);
        waitUntil(apply::isFinishing);
        assertEquals("Budgeting the cloud", server.lastBody("v2/share/send_lea_times").get("des"));
        // The time sent is exactly the string shown on the form.
        assertEquals(day, server.lastBody("v2/share/send_lea_times").get("time"));
    }
}
