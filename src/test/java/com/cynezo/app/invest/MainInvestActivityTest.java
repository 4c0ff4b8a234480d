/*
 * Seeds investment records on the test server and opens the investors' home from a logged-in main
 * screen. addProject and openInvest are public statics, and InvestMyProJectActivityTest reuses
 * openInvest. The first test publishes a saved project from My projects and refreshes the home to
 * find it on top. It then pages the list to its end and opens a project's detail with its file and
 * evaluation. The second test opens a project that has no file. The home list carries a rooms row
 * ahead of the projects, so project rows start at index 1.
 */
package com.cynezo.app.invest;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.invest.activity.InvestMyProJectActivity;
import com.cynezo.app.invest.activity.InvestProDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * SV24: the investors' home lists the published projects newest first, a page at a time, with the rooms beside
 * them; a project that I publish comes on top, and a project opens with its publisher and evaluations.
 */
public class MainInvestActivityTest extends AppTestBase {

    /** Zhou's published project 61 as the app stores it (its field, its file), and an evaluation of it. */
    public static void addProject(com.cynezo.stub.server.StubServer server) {
        // Project 61 points at field 3 through field_ids and at file 81 through file_id, and the
        // assessment points back at it through project_id "61".
        server.addRecord("venture_field", rec("id", "3", "field_title", "Agritech"));
        server.addRecord("project_file", rec("id", 81, "userid", "30", "file_name", "Smart Farm plan.pdf",
                "url", "http://files.example/smartfarm.pdf", "type", "pdf"));
        server.addRecord("project", rec("id", 61, "title", "Smart Farm", "info", "Sensors for greenhouses",
                "introduce", "We measure soil and light", "city", "Hangzhou", "financing", "1", "stage", "Seed",
                "userid", "30", "nickname", "Zhou", "static", "1", "bp", "0", "field_ids", Collections.singletonList("3"),
                "field", Collections.singletonList("Agritech"), "file_id", "81", "file_name", "Smart Farm plan.pdf"));
        server.addRecord("assess", rec("assess_id", "5", "project_id", "61", "userid", "31", "rank", "A",
                "add_time", "1700000000", "content_a", "Strong team and a clear market",
                "user_info", rec("userid", "31", "groupid", "1", "nickname", "Qian")));
    }

    /** The investment home, as the Me page's venture tile opens it. */
    public static Activity openInvest(com.cynezo.stub.server.StubServer server) {
        // Logs in and then starts MainInvestActivity with an Intent from the main screen, as the
        // Me page tile would.
        Activity main = logIn(server);
        return launch(new Intent(main, MainInvestActivity.class), MainInvestActivity.class);
    }

    @Test
    public void sv24_homeListsThePublishedProjectsMineOnTopPagedToTheEnd() {
        addProject(server);
        // Ten more published projects (static "1"), ids 41 to 50, enough with 61 to fill more than
        // one page.
        for (int i = 1; i <= 10; i++) {
            add("project", "id", 40 + i, "title", "Venture " + i, "info", "-", "city", "Beijing", "financing", "2",
                    "userid", "30", "static", "1", "field_ids", Collections.emptyList());
        }
        // Project 62 is Li's (user 7) and still saved, with static "0", which is why it is absent
        // from the home at first.
        add("project", "id", 62, "userid", "7", "title", "Campus Bikes", "info", "Shared bikes for schools",
                "city", "Suzhou", "financing", "1", "static", "0", "bp", "0", "field_ids", Collections.singletonList("3"),
                "field", Collections.singletonList("Agritech"));
        // The roadshow record feeds the rooms row shown above the projects.
        add("venture_capital", "userid", "30", "nickname", "Zhou", "title", "Farm roadshow", "status", "0",
                "begin_time", "1700000000");
        // The invest_info record for user 7, the one logIn signs in.
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "0", "groupid", "1"));
        Activity invest = openInvest(server);
        RecyclerView list = (RecyclerView) invest.findViewById(R.id.my_enter_rv);
        waitForText(invest, "Smart Farm");
        waitForText(invest, "Farm roadshow");
        assertNull(findText(list, "Campus Bikes"));

        // my saved project, published from My projects, comes on top of the home once it is pulled down
        click(invest, R.id.layout_invest_more);
        click(invest, R.id.rl_lookall);
        Activity mine = follow(invest);
        assertTrue(mine instanceof InvestMyProJectActivity);
        // The title text is two parents below its row, where the tv_post button of that project
        // sits.
        tap(((View) waitForText(mine, "Campus Bikes").getParent().getParent()).findViewById(R.id.tv_post));
        AlertDialog confirm = (AlertDialog) waitForDialogText("确定发布该项目吗？");
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The server's project 62 turning static "1" shows the publish request went through.
        waitUntil(() -> "1".equals(server.record("project", 62).get("static")));
        mine.finish();
        click(invest, R.id.layout_create_invest);
        ((RecyclerRefreshLayout) invest.findViewById(R.id.my_refresh)).onRefresh();
        waitUntil(() -> findText(row(list, 1), "Campus Bikes") != null);
        assertEquals("Agritech", ((TextView) row(list, 1).findViewById(R.id.lable)).getText().toString());
        // After the publish, 12 projects are published: 62 and 61, then 50 down to 43 fill the
        // first ten (43 being Venture 3), plus the rooms row makes 11.
        assertEquals(11, count(list)); // the rooms' row and a page of ten

        // the next page after the last one shown (Venture 3), then the end
        waitUntil(() -> {
            swipeUp(invest, list);
            return count(list) == 13;
        });
        // The next page asks for projects after id "43", the last one shown, and returns Venture 2
        // and Venture 1, so the count becomes 13.
        assertEquals("43", server.lastBody("invest/project/venture_caoitalist").get("id"));
        assertEquals("Venture 2", ((TextView) row(list, 11).findViewById(R.id.title)).getText().toString());
        assertEquals("Venture 1", ((TextView) row(list, 12).findViewById(R.id.title)).getText().toString());
        waitUntil(() -> {
            swipeUp(invest, list);
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        });
        // Once the end toast shows, further swipes add no rows.
        assertEquals(13, count(list));

        // Row 2 is Smart Farm (61), after the rooms row and Campus Bikes.
        tap(row(list, 2).findViewById(R.id.linear_item));
        Activity project = follow(invest);
        assertTrue(project instanceof InvestProDetailActivity);
        waitForText(project, "发布者  Zhou");
        waitForText(project, "Smart Farm plan.pdf");
        waitForText(project, "Strong team and a clear market");
        // The detail loads through project_show with project 61; the publisher line, the file name
        // and the evaluation text all come from addProject's records.
        assertEquals("61", server.lastBody("invest/project_show").get("project_id"));
    }

    @Test
    public void sv24_aProjectWithoutAFileOpensWithItsHeader() {
        // Project 64 has no file_id, so the detail page hides its ll_file section.
        add("project", "id", 64, "title", "Sky Drones", "info", "Drones for crops", "city", "Wuxi", "financing", "2",
                "userid", "30", "nickname", "Zhou", "static", "1", "bp", "0", "field_ids", Collections.emptyList(),
                "field", Collections.emptyList());
        add("invest_info", "userid", 7, "apply_dyn", "0", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "0", "groupid", "1"));
        Activity invest = openInvest(server);
        tap(waitForText(invest, "Sky Drones"));
        Activity project = follow(invest);
        waitForText(project, "发布者  Zhou");
        waitForText(project, "Wuxi");
        assertEquals(View.GONE, project.findViewById(R.id.ll_file).getVisibility());
    }
}
