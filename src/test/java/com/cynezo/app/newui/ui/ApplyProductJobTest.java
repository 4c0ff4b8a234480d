/*
 * Tests the product application form, launched with product_id 121 for a logged-in user. A form
 * without a phone number is refused with a toast and no dock_apply request. A complete form sends
 * the company, contact and product id, finishes the activity, and leaves exactly one stored
 * record.
 */
package com.cynezo.app.newui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** NU15: apply for a product: the form asks for what is missing, then sends the application. */
public class ApplyProductJobTest extends AppTestBase {

    @Test
    public void nu15_applicationFormChecksAndSendsTheApplication() {
        JobSteps.user(server);
        JobSteps.login();
        Intent intent = new Intent(context(), ApplySheetPop.class);
        intent.putExtra("product_id", "121");
        final Activity form = launch(intent, ApplySheetPop.class);
        ((EditText) form.findViewById(R.id.et_company)).setText("ACME");
        ((EditText) form.findViewById(R.id.et_name)).setText("Li");
        click(form, R.id.bt_apply);
        // Company and name alone are not enough; the contact field is the one reported missing.
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("newcont/dock_apply"));

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000007");
        ((EditText) form.findViewById(R.id.et_email)).setText("li@acme.example");
        click(form, R.id.bt_apply);
        // The form finishing is the sign that the send succeeded, so the checks on the request
        // come after it.
        waitUntil(form::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("121", server.lastBody("newcont/dock_apply").get("product_id"));
        assertEquals("ACME", server.lastBody("newcont/dock_apply").get("company"));
        assertEquals("Li", server.lastBody("newcont/dock_apply").get("linkman"));
        // One record shows that the refused first attempt stored nothing.
        assertTrue(server.records("dock_apply").size() == 1);
    }
}
