package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** C1: my adviser service dashboard lists my contracts and opens one. */
public class ServiceEntryJobTest extends AppTestBase {

    @Test
    public void c1_dashboardListsMyContractsAndOpensOne() {
        JobSteps.user(server);
        add("service_entry", "userid", "7", "notice", Arrays.asList(), "user_data", Arrays.asList(),
                "adviser", Arrays.asList(rec("id", "801", "userid", "7", "cmy_id", "501", "cmy_name", "ACME Ltd",
                        "type", "1", "status", "1", "begin_date", "1700000000", "end_date", "1800000000")));
        JobSteps.login();
        final Activity entry = launch(ServiceEntryActivity.class);
        JobSteps.waitText(server, entry, "ACME Ltd");

        JobSteps.clickText(entry, "ACME Ltd");
        Intent contract = JobSteps.started(entry);
        assertEquals(MyServiceDNActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("801", contract.getStringExtra("contract_id"));
        assertEquals("501", contract.getStringExtra("cmy_id"));
    }
}
