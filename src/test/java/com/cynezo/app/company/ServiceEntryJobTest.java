/*
 * Opens the adviser service dashboard from a seeded service_entry record holding one contract (id
 * 801, company 501). One test taps share and checks the dashboard stays open. The other taps the
 * contract and checks that the started intent targets the contract page. It then launches that
 * intent itself with company data seeded, and checks the header, the tab count and the file
 * request of one tab.
 */
package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** C1: my adviser service dashboard lists my contracts and opens one, with its tabs. */
public class ServiceEntryJobTest extends AppTestBase {

    @Test
    public void c1_shareWithNoAdviserCardLeavesTheDashboardOpen() {
        JobSteps.user(server);
        add("service_entry", "userid", "7", "notice", Arrays.asList(), "user_data", Arrays.asList(),
                "adviser", Arrays.asList(rec("id", "801", "userid", "7", "cmy_id", "501", "cmy_name", "ACME Ltd",
                        "type", "1", "project", "0", "status", "0", "begin_date", "1700000000", "end_date", "1800000000")));
        JobSteps.login();
        final Activity entry = launch(ServiceEntryActivity.class);
        JobSteps.waitText(server, entry, "ACME Ltd");
        // Tapping share must leave the dashboard running rather than finishing it.
        click(entry, R.id.tv_share);
        assertFalse(entry.isFinishing());
    }

    @Test
    public void c1_dashboardListsMyContractsAndOpensOneWithItsTabs() {
        JobSteps.user(server);
        add("service_entry", "userid", "7", "notice", Arrays.asList(), "user_data", Arrays.asList(),
                "adviser", Arrays.asList(rec("id", "801", "userid", "7", "cmy_id", "501", "cmy_name", "ACME Ltd",
                        "type", "1", "project", "0", "status", "0", "begin_date", "1700000000", "end_date", "1800000000")));
        JobSteps.login();
        final Activity entry = launch(ServiceEntryActivity.class);
        JobSteps.waitText(server, entry, "ACME Ltd");

        JobSteps.clickText(entry, "ACME Ltd");
        // The intent is captured rather than followed, so cmy_service can be seeded before the
        // contract page is launched from it and loads the company.
        Intent contract = JobSteps.started(entry);
        assertEquals(NewServiceDNActivity.class.getName(), contract.getComponent().getClassName());
        // The company record is keyed by cmy_id 501, the same company as the contract row, with
        // one member and no services.
        add("cmy_service", "cmy_id", "501", "member_count", "1", "tutor_student_count", "0",
                "member", Arrays.asList(rec("userid", "21", "nickname", "Wang")), "service", Arrays.asList());
        Activity page = launch(contract, NewServiceDNActivity.class);
        assertEquals("ACME Ltd", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(7, tabs.getTabCount());
        // Index 2 is the third of the seven tabs. Its file request must carry contract_id 801, the
        // contract's id, not the company's 501.
        tap(tabs.getTabAt(2).view);
        ServiceTestHelp.await(() -> server.lastBody("enterprise/company/company_detail_lc") != null);
        assertEquals("801", server.lastBody("enterprise/company/company_detail_lc").get("contract_id"));
    }
}
