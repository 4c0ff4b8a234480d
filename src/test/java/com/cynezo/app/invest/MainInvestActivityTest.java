package com.cynezo.app.invest;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.invest.activity.InvestProDetailActivity;

import org.junit.Test;

import java.util.Collections;

/** SV24: browse the startup projects and open one with its publisher and evaluations. */
public class MainInvestActivityTest extends AppTestBase {

    /** A project in the home list and its detail record. */
    public static void addProject(com.cynezo.stub.server.StubServer server) {
        server.addRecord("venture_home", rec("carousel_list", Collections.emptyList(),
                "project_list", Collections.singletonList(rec("id", "61", "title", "Smart Farm", "info", "Sensors for greenhouses",
                        "city", "Hangzhou", "financing", "1", "field", Collections.emptyList()))));
        server.addRecord("project", rec("id", 61, "title", "Smart Farm", "info", "Sensors for greenhouses",
                "introduce", "We measure soil and light", "city", "Hangzhou", "financing", "1", "stage", "1",
                "userid", "30", "nickname", "Zhou", "user_identity", "0", "is_apply", "0", "is_pj", "0",
                "field", Collections.emptyList(), "bp_info", Collections.emptyList(),
                "file", Collections.singletonList(rec("url", "http://files.example/smartfarm.pdf", "file_name", "Smart Farm plan.pdf")),
                "assess", Collections.singletonList(rec("assess_id", "5", "rank", "A", "add_time", "1700000000",
                        "content_a", "Strong team and a clear market",
                        "user_info", rec("userid", "31", "groupid", "1", "nickname", "Qian")))));
    }

    /** The investment home, as the Me page's venture tile opens it. */
    public static Activity openInvest(com.cynezo.stub.server.StubServer server) {
        Activity main = logIn(server);
        return launch(new Intent(main, MainInvestActivity.class), MainInvestActivity.class);
    }

    @Test
    public void sv24_projectListOpensTheProjectWithItsPublisher() {
        addProject(server);
        Activity invest = openInvest(server);
        tap(waitForText(invest, "Smart Farm"));
        Activity project = follow(invest);
        assertTrue(project instanceof InvestProDetailActivity);
        waitForText(project, "发布者  Zhou");
        waitForText(project, "Sensors for greenhouses");
        assertEquals("61", server.lastBody("invest/project_show").get("project_id"));
    }
}
