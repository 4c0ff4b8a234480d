package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** C7: open discussions: the list, and creating one for a chosen company. */
public class OpenDiscussionJobTest extends AppTestBase {

    @Test
    public void c7_openDiscussionsListAndOneIsCreatedForAChosenCompany() {
        JobSteps.user(server);
        add("share_company", "cmy_id", "501", "contract_id", "801", "type", "1", "cmy_name", "ACME Ltd");
        add("discuss", "id", "61", "parent_id", "801", "titles", "Which ERP?", "date", "1700000000", "reply_count", "3");
        JobSteps.login();
        final Activity discussions = launch(MyComDisActivity.class);
        JobSteps.waitText(server, discussions, "Which ERP?");

        click(discussions, R.id.topic_add);
        final Activity create = follow(discussions);
        click(create, R.id.invite_company);
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        final Activity companies = follow(create);
        JobSteps.waitText(server, companies, "ACME Ltd");
        JobSteps.clickText(companies, "ACME Ltd");
        shadowOf(create).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());

        ((EditText) create.findViewById(R.id.create_et_title)).setText("Moving ERP to the cloud");
        click(create, R.id.save_dis);

        waitUntil(create::isFinishing);
        assertEquals("801", server.lastBody("v2/share/create_open_dis").get("id"));

        final Activity again = launch(MyComDisActivity.class);
        JobSteps.waitText(server, again, "Moving ERP to the cloud");
    }
}
