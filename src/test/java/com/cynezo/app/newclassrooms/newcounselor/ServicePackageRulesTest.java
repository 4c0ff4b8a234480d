/*
 * Checks two guards on the package detail screen apart from the full flow. Each test seeds one
 * package record, launches the detail screen directly, presses apply and expects no confirmation
 * dialog. The seed helper can mark the package as applied and store a matching earlier
 * application.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The rules NC13 rests on: a package already applied for is under review, and an application needs a company. */
public class ServicePackageRulesTest extends NcTestBase {

    /**
     * applied is the is_apply flag as text; "1" also stores an earlier application by user 7, so
     * the server's records agree with the flag.
     */
    private void servicePackage(String applied) {
        add("service", "id", "61", "service_info", rec("service_id", "61", "service_name", "Cloud audit", "total", 100,
                        "is_apply", applied, "contract_desc", "", "service_adviser", Arrays.asList(rec("userid", "31", "groupid", "4"))),
                "length_info", Arrays.asList(rec("length_month", "3", "discount", "1", "length_name", "3 months")),
                "companymember", Arrays.asList());
        if ("1".equals(applied)) {
            add("service_apply", "service_id", "61", "userid", "7", "firm", "Acme"); // my earlier application
        }
    }

    /** The apply confirmation, if one is shown. */
    private static android.view.View confirmation() {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Null when Robolectric saw no dialog; otherwise the latest dialog's btnq confirm button.
        return shown == null ? null : shown.findViewById(R.id.btnq);
    }

    /**
     * Both tests open package 61 with vipService false; a company name is added per test.
     */
    private static Intent packageIntent() {
        Intent intent = new Intent(context(), NewServicePacje.class);
        intent.putExtra("id", "61");
        intent.putExtra("vipService", false);
        return intent;
    }

    @Test
    public void aPackageUnderReviewCannotBeAppliedForAgain() {
        member();
        servicePackage("1");
        Intent intent = packageIntent();
        // A company name is given so that the refusal below can only come from the review state.
        intent.putExtra("cmyname", "Acme");
        Activity pack = launch(intent, NewServicePacje.class);
        Button apply = (Button) pack.findViewById(R.id.btn_over);
        waitUntil(() -> "审核中".contentEquals(apply.getText()));
        click(pack, R.id.btn_over);
        assertNull(confirmation());
        // No add_service request was sent.
        assertTrue(server.bodies("enterprise/company/add_service").isEmpty());
    }

    @Test
    public void anApplicationWithoutACompanyIsRefused() {
        member();
        servicePackage("0");
        // No cmyname extra is given, so the company check is what stops the apply.
        Activity pack = launch(packageIntent(), NewServicePacje.class);
        // Waiting for the package name makes sure the detail has loaded, so the refusal does not
        // come from an empty screen.
        waitUntil(() -> "Cloud audit".contentEquals(((android.widget.TextView) pack.findViewById(R.id.t_name)).getText()));
        click(pack, R.id.btn_over);
        assertNull(confirmation());
        assertEquals("请输入企业名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
