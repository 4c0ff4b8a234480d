/*
 * Drives the invest module end to end against the fake server. It seeds one project the investor
 * already has an agreed request for, opens the other project from the invest home, sends a request
 * for its plan and checks what the server stored. It then opens the list of my requests and checks
 * each row's status text and red dot. Opening the agreed row must reveal the owner's details, and
 * after a refresh confirmed by a new list call the dot is gone. The launch helper is also used by
 * another test to open a project page directly by id.
 */
package com.cynezo.app.invest.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.await;
import static com.cynezo.app.newservice.ServiceTestHelp.topWindow;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.invest.MainInvestActivityTest;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/**
 * SV26: an investor asks the owner of a project for its business plan; among my requests, one that the owner agreed
 * to shows a red dot until I open it.
 */
public class InvestProDetailActivityTest extends AppTestBase {

    @Test
    public void sv26_accessIsRequestedAndAnAgreedRequestIsSeen() {
        // Seeds Smart Farm, the project the new request is made for; the request is expected to
        // carry its id as "61".
        MainInvestActivityTest.addProject(server);
        add("project", "id", 63, "title", "Sky Drones", "info", "Drones for crops", "city", "Wuxi", "financing", "2",
                "userid", "30", "nickname", "Zhou", "static", "1", "field_ids", Collections.emptyList(),
                "field", Collections.emptyList(), "file_id", "81");
        // The investor is user 7, and that id must come back as the userid of the new request.
        add("invest_info", "userid", 7, "apply_dyn", "1", "apply_maxid", "0", "my_project", Collections.emptyList(),
                "userinfo", rec("userid", "7", "nickname", "Li", "identity", "1", "groupid", "1"));
        // my earlier request for Sky Drones, which Zhou agreed to: news for me
        add("bp_apply", "project_id", "63", "userid", "7", "owner_id", "30", "content", "May we read it?",
                "title", "Sky Drones", "info", "Drones for crops", "city", "Wuxi", "financing", "2",
                "field", Collections.emptyList(), "state", "1", "is_look", "1", "apply_time", "1700000000");
        Activity invest = MainInvestActivityTest.openInvest(server);
        tap(waitForText(invest, "Smart Farm"));
        Activity project = follow(invest);
        waitForText(project, "发布者  Zhou");
        // Until a request is agreed, the owner's details stay hidden on the project page.
        assertEquals(View.GONE, project.findViewById(R.id.ll_user).getVisibility());

        click(project, R.id.ll_apply);
        View popup = topWindow();
        ((EditText) popup.findViewById(R.id.idea_content)).setText("We invest in agritech, may we read the plan?");
        tap(popup.findViewById(R.id.bt_post));
        waitForDialogText("您可以到“更多-我感兴趣的项目”中查看申请状态");
        // Index 0 is the seeded request for Sky Drones, so index 1 is the one just posted.
        Map<String, Object> request = server.records("bp_apply").get(1);
        assertEquals("61", request.get("project_id"));
        assertEquals("We invest in agritech, may we read the plan?", request.get("content"));
        assertEquals("7", String.valueOf(request.get("userid")));
        project.finish();

        // my requests: the new one waits for a reply, the agreed one has its red dot until it is opened
        click(invest, R.id.layout_invest_more);
        click(invest, R.id.service_content_inter);
        Activity mine = follow(invest);
        assertTrue(mine instanceof IFavotiteProActivity);
        View waiting = row(mine, "Smart Farm");
        assertEquals("待回复", ((android.widget.TextView) waiting.findViewById(R.id.tv_agree)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_red).getVisibility());
        View agreed = row(mine, "Sky Drones");
        assertEquals("已同意", ((android.widget.TextView) agreed.findViewById(R.id.tv_agree)).getText().toString());
        assertEquals(View.VISIBLE, agreed.findViewById(R.id.tv_red).getVisibility());
        tap(agreed.findViewById(R.id.ll_all));
        Activity opened = follow(mine);
        waitForText(opened, "Sky Drones");
        // An agreed request unlocks the owner's details, and the apply button is hidden because
        // there is nothing left to ask.
        waitUntil(() -> opened.findViewById(R.id.ll_user).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, opened.findViewById(R.id.ll_apply).getVisibility());
        opened.finish();
        ((XRecyclerView) mine.findViewById(R.id.base_rv)).refresh();
        // Counts the list calls made so far, so the wait passes only once the refresh has reached
        // the server and the red-dot check sees the reloaded rows.
        int asked = server.bodies("invest/my_apply_bp_list").size();
        await(() -> server.bodies("invest/my_apply_bp_list").size() > asked);
        await(() -> row(mine, "Sky Drones").findViewById(R.id.tv_red).getVisibility() == View.GONE);
    }

    /** The row of my requests that shows the project's title. */
    private static View row(Activity mine, String title) {
        // Waits for the title first, so the row exists before it is looked up.
        return rowHolding(waitForText(mine, title));
    }

    /** The project page as InvestProDetailActivity.goInto opens it. */
    static Activity launch(Class<InvestProDetailActivity> type, String projectId) {
        android.content.Intent intent = new android.content.Intent(context(), type);
        intent.putExtra("project_id", projectId);
        return AppTestBase.launch(intent, type);
    }
}
