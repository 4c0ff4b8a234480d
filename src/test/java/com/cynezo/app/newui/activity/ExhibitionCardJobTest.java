package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** NU8: at an exhibition whose card details I have not given, the card form opens and saves them. */
public class ExhibitionCardJobTest extends AppTestBase {

    @Test
    public void nu8_missingCardDetailsAreAskedForAndSaved() {
        JobSteps.user(server);
        add("government", "id", "51", "title", "Cloud Expo", "type", "1", "is_have_wq", "0",
                "live", rec("live_id", "5", "title", "Digital factories", "live_url", "http://live.example/51.m3u8"),
                "list", Arrays.asList(), "partner", Arrays.asList(), "member_info", rec("is_submit", "0"));
        add("card", "userid", "7", "ex_id", "51", "nickname", "Li", "groupid", "1");
        JobSteps.login();
        Activity expo = launch(ExhibitionJobTest.goInto(context(), "51"), ExhibitionActivity.class);
        waitUntil(() -> org.robolectric.Shadows.shadowOf(expo).peekNextStartedActivity() != null);
        final Activity card = follow(expo);
        assertTrue(card instanceof ExhibitionDialogActivity);
        waitUntil(() -> "Li".equals(((EditText) card.findViewById(R.id.et_name)).getText().toString()));
        assertTrue(!card.findViewById(R.id.et_name).isFocusable());

        ((EditText) card.findViewById(R.id.et_company)).setText("ACME");
        ((EditText) card.findViewById(R.id.et_position)).setText("CIO");
        ((EditText) card.findViewById(R.id.et_email)).setText("li@acme.example");
        click(card, R.id.tv_save);
        waitUntil(card::isFinishing);
        assertEquals("保存成功！", JobSteps.toast());
        assertEquals("ACME", server.records("card").get(0).get("gs"));
        assertEquals("li@acme.example", server.records("card").get(0).get("email"));
    }
}
