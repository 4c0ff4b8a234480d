/*
 * Covers applying to be an investment adviser from the investment home's More tab, and the gate in
 * front of that application. A user whose userinfo identity is "2" gets the adviser role at once,
 * and the relaunched More tab shows the counselor label with both apply entries hidden. A user
 * opening the form with Groupid "1" is sent to NewApproveActivity instead, and no apply request is
 * made.
 */
package com.cynezo.app.venturecapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.invest.MainInvestActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** SV29: a certified expert applies from the More tab to become an investment adviser, which the More tab then shows. */
public class ApplyInvestmentActivityTest extends AppTestBase {

    @Test
    public void sv29_certifiedExpertBecomesAnInvestmentAdviser() {
        // identity "2" in userinfo is the case this test treats as a certified expert, which the
        // success toast names.
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "2", "groupid", "9"));
        Activity invest = MainInvestActivityTest.openInvest(server);
        click(invest, R.id.layout_invest_more);
        // The counselor entry appears only after the More tab has rendered, so the test waits
        // before clicking it.
        waitUntil(() -> invest.findViewById(R.id.service_content_counselor).isShown());
        click(invest, R.id.service_content_counselor);
        Activity apply = follow(invest);
        assertTrue(apply instanceof ApplyInvestmentActivity);

        // The form finishes on success, and the toast explains the instant approval.
        click(apply, R.id.btn_over);
        waitUntil(apply::isFinishing);
        assertEquals("由于您为我平台的认证专家，故申请投资顾问认证成功", ShadowToast.getTextOfLatestToast());

        // the investment home opened again: the More tab shows me as an investment adviser, with no entry to apply
        Activity again = launch(new android.content.Intent(context(), com.cynezo.app.invest.MainInvestActivity.class),
                com.cynezo.app.invest.MainInvestActivity.class);
        // After the relaunch the More tab is read again, so it must reflect the new role.
        click(again, R.id.layout_invest_more);
        waitUntil(() -> again.findViewById(R.id.iv_posi).isShown());
        // The position badge must use the counselor drawable, and both the counselor and post
        // entries must be hidden.
        assertEquals(R.drawable.lable_invest_counselor, image((android.widget.ImageView) again.findViewById(R.id.iv_posi)));
        assertEquals(android.view.View.GONE, again.findViewById(R.id.service_content_counselor).getVisibility());
        assertEquals(android.view.View.GONE, again.findViewById(R.id.service_content_post).getVisibility());
    }

    @Test
    public void usersWhoAreNoCertifiedExpertsGoToIdentityApprovalFirst() {
        com.cynezo.app.newservice.ServiceTestHelp.logIn(server);
        // Groupid "1" is passed as the screen's extra; the user is not treated as a certified
        // expert.
        Activity apply = launch(new android.content.Intent(context(), ApplyInvestmentActivity.class).putExtra("Groupid", "1"),
                ApplyInvestmentActivity.class);
        click(apply, R.id.btn_over);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(apply).getNextStartedActivity();
        assertEquals(com.cynezo.app.advance.NewApproveActivity.class.getName(), next.getComponent().getClassName());
        // The gate stops the submission before any apply_invest request reaches the server.
        assertTrue(server.bodies("invest/project/apply_invest").isEmpty());
    }
}
