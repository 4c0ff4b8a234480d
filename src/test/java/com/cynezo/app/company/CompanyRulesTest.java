/*
 * Checks two validations that stop a request before it is sent. An adviser-service application
 * with a five-digit number is refused with a toast and posts nothing to statistics/add_service. A
 * discussion created with the id extra set to noid is refused with a toast and posts nothing to
 * the create endpoint.
 */
package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The adviser-service application wants a real mobile number; an open discussion wants a company. */
public class CompanyRulesTest extends AppTestBase {

    @Test
    public void anApplicationWithAWrongPhoneNumberIsNotSent() {
        JobSteps.user(server);
        JobSteps.login();
        Activity apply = launch(ServiceApplyActivity.class);
        ((EditText) apply.findViewById(R.id.et_apply)).setText("IT audit for ACME");
        ((EditText) apply.findViewById(R.id.et_number)).setText("12345");
        // Five digits cannot pass as a mobile number, so the toast must complain about the phone
        // and no body may reach the server.
        click(apply, R.id.bt_apply);
        assertEquals("不是正确手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("statistics/add_service"));
    }

    @Test
    public void anOpenDiscussionWithoutACompanyIsNotCreated() {
        JobSteps.user(server);
        JobSteps.login();
        android.content.Intent intent = new android.content.Intent(context(), CreateOpenDisActivity.class);
        // With the id extra set to noid and only a title filled in, saving must stop at the
        // company check.
        intent.putExtra("id", "noid");
        Activity create = launch(intent, CreateOpenDisActivity.class);
        ((EditText) create.findViewById(R.id.create_et_title)).setText("Moving ERP to the cloud");
        click(create, R.id.save_dis);
        assertEquals("请选择企业!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("v2/share/create_open_dis"));
    }
}
