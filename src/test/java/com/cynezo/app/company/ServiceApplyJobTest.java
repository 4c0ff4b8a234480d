/*
 * Applies for the adviser service and then finds the application in the applications list. The
 * apply screen first loads the service phone from the contact_tel record. The form is then filled
 * and sent, and the request's title is checked once the screen finishes.
 */
package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** C2: apply for the adviser service (the service line shows), then find the application in my list. */
public class ServiceApplyJobTest extends AppTestBase {

    @Test
    public void c2_applicationIsSentAndListedAsPending() {
        JobSteps.user(server);
        add("contact_tel", "name", "Service desk", "tel", "4000000000");
        JobSteps.login();
        final Activity apply = launch(ServiceApplyActivity.class);
        // The phone showing marks that the screen's first load is done before the form is touched.
        waitUntil(() -> "4000000000".equals(((TextView) apply.findViewById(R.id.tv_phone)).getText().toString()));

        ((EditText) apply.findViewById(R.id.et_apply)).setText("IT audit for ACME");
        ((EditText) apply.findViewById(R.id.et_number)).setText("13800000007");
        click(apply, R.id.bt_apply);
        waitUntil(apply::isFinishing);
        assertEquals("IT audit for ACME", server.lastBody("statistics/add_service").get("title"));

        final Activity mine = launch(ApplyListActivity.class);
        JobSteps.waitText(server, mine, "IT audit for ACME");
        // The expected date is built from the stored record's update_time through the app's own
        // convertTimeStyle, so the check follows that formatting rather than a fixed string.
        String sent = String.valueOf(server.records("service").get(0).get("update_time"));
        JobSteps.waitText(server, mine, "申请时间  " + com.cynezo.app.util.StringUtils.convertTimeStyle(sent));
    }
}
