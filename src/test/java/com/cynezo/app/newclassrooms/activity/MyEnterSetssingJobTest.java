/*
 * Runs one admin journey through the enterprise pages against the stub server and checks stored
 * records after each step, in order, on shared server state. The enterprise page's bottom button
 * opens a notice form; publishing it writes a dissue_message record. The settings screen then
 * loads the company name and renames it through a child screen whose result the test hands back
 * itself. Finally it quits the company, which must remove only the membership in company 5.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/**
 * NC22: my enterprise: the admin publishes a notice from its page; in its settings (its member list's header) renames
 * it, then quits it.
 */
public class MyEnterSetssingJobTest extends NcTestBase {

    @Test
    public void nc22_adminRenamesTheEnterprisePublishesANoticeAndQuitsIt() {
        member();
        add("company", "cmyid", "5", "cmy_name", "Acme", "cmy_logo", "");
        // User 7 belongs to companies 5 and 6, so the final check can tell that quitting removed
        // only company 5's membership.
        add("company_member", "cmyid", "5", "userid", "7");
        add("company_member", "cmyid", "6", "userid", "7");
        // the enterprise's page publishes a notice for the company with a validity period
        add("enterpriselist", "cmyid", "5", "contract_count", "0", "herder_infos", rec("cmy_name", "Acme", "userid", "7"),
                "member_infos", Arrays.asList(), "cmy_info", Arrays.asList(rec("cmy_id", "5", "cmy_name", "Acme", "type", "1")),
                "contract_info", Arrays.asList(), "contract_infos", Arrays.asList());
        Activity enterprise = launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class);
        click(enterprise, R.id.img_bottom);
        Activity notice = follow(enterprise);
        ((EditText) notice.findViewById(R.id.et_question)).setText("Staff meeting on Monday");
        click(notice, R.id.answers_accept);
        // The test fails unless JobSteps.confirmDialog reports a confirmed dialog after the accept
        // button.
        assertTrue(JobSteps.confirmDialog());
        click(notice, R.id.btn_over);
        waitUntil(notice::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.records("dissue_message").get(0);
        assertEquals("Staff meeting on Monday", stored.get("question"));
        // The form's period is never touched, so do_asks holds the form's default of one day.
        assertEquals("1天", stored.get("do_asks"));
        assertEquals("5", stored.get("cmyid"));

        Intent intent = new Intent(context(), MyEnterSetssingActivity.class);
        intent.putExtra("userid", "7");
        intent.putExtra("cmyid", "5");
        Activity settings = launch(intent, MyEnterSetssingActivity.class);
        TextView name = (TextView) settings.findViewById(R.id.tv_gs_name);
        waitUntil(() -> "Acme".contentEquals(name.getText()));

        click(settings, R.id.personal_data);
        Activity rename = follow(settings);
        ((EditText) rename.findViewById(R.id.company_name)).setText("Acme Group");
        click(rename, R.id.btn_save);
        // Robolectric does not deliver a started-for-result screen's result on its own. The test
        // feeds the rename screen's result code and intent back to settings, and the label can
        // only change through that path.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("Acme Group", name.getText().toString());
        // The label changes from the result at once, but the company record's rename is a separate
        // server write, so it is awaited.
        waitUntil(() -> "Acme Group".equals(server.records("company").get(0).get("cmy_name")));

        click(settings, R.id.setting_logout);
        // peekNextStartedActivity waits without consuming the intent, so the next line can still
        // take and check it.
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.records("company_member").size());
        assertEquals("6", server.records("company_member").get(0).get("cmyid"));
    }
}
