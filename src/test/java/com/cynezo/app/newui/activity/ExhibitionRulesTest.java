/*
 * Checks two guards in the exhibition screens. When the live block has no stream address, the
 * exhibition page finishes itself and starts the no-video page for the same ex_id. When the card
 * form lacks position and email, it refuses to save, sends no update_userinfo request and shows a
 * dialog that names the fields still empty.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Exhibition rules: one without a live stream opens its no-video page; a card exchange needs a full card. */
public class ExhibitionRulesTest extends AppTestBase {

    @Test
    public void anExhibitionWithoutALiveStreamOpensItsNoVideoPage() {
        JobSteps.user(server);
        // The live block carries no stream address, which is the one condition this test turns on.
        add("government", "id", "52", "title", "Quiet Expo", "type", "1", "is_have_wq", "0",
                "live", rec("live_id", "6", "title", "No stream", "live_url", ""),
                "list", Arrays.asList(), "partner", Arrays.asList(), "member_info", rec("is_submit", "1"));
        JobSteps.login();
        final Activity expo = launch(ExhibitionJobTest.goInto(context(), "52"), ExhibitionActivity.class);
        // The exhibition page is expected to finish itself, so the test waits for that before it
        // reads the Intent that the page started.
        waitUntil(expo::isFinishing);
        Intent next = JobSteps.started(expo);
        assertEquals(ExhibitionNoVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("52", next.getStringExtra("ex_id"));
    }

    @Test
    public void aCardForExchangeMustBeCompleteBeforeItIsSaved() {
        JobSteps.user(server);
        add("card", "userid", "7", "ex_id", "51", "nickname", "Li", "groupid", "1");
        JobSteps.login();
        Intent intent = new Intent(context(), ExhibitionDialogActivity.class);
        intent.putExtra("ex_id", "51");
        // The card form is launched directly with the ex_id and showDialog extras instead of
        // through the exhibition page.
        intent.putExtra("showDialog", true);
        final Activity card = launch(intent, ExhibitionDialogActivity.class);
        waitUntil(() -> "Li".equals(((EditText) card.findViewById(R.id.et_name)).getText().toString()));
        ((EditText) card.findViewById(R.id.et_company)).setText("ACME");
        // Only the company has been entered, leaving position and email empty, so the save must
        // stop inside the app and no update_userinfo body may reach the server.
        click(card, R.id.tv_save);
        assertNull(server.lastBody("v2/Government/update_userinfo"));
        // The tip is searched for in the latest dialog's window rather than in the activity, and
        // is turned into "shown" or "missing" so that a failure says which case happened.
        String tip = AppTestBase.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "填写完整信息才能交换名片，职务、邮箱未填写") != null ? "shown" : "missing";
        assertEquals("shown", tip);
        assertTrue(!card.isFinishing());
    }
}
