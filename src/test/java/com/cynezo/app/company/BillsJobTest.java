/*
 * Checks the company bills screen for a user whose cmy_id is 501. The unpaid tab must show that
 * company's unpaid bill with its price and must not show another company's bill. The second tab
 * must show the paid bill, which is seeded in its own table.
 */
package com.cynezo.app.company;

import android.app.Activity;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** C9: my company's bills: the unpaid ones, then the paid ones on the next tab. */
public class BillsJobTest extends AppTestBase {

    @Test
    public void c9_unpaidAndPaidBillsAreListed() {
        // The user's cmy_id has to match the seeded bills: only bill 11 belongs to company 501,
        // and bill 12 is there to show the filter at work.
        JobSteps.user(server, "cmy_id", "501");
        add("company_bill", "id", "11", "cmy_id", "501", "cmy_name", "ACME Ltd", "name", "Q3 adviser fee",
                "bill_price", "3000", "begin_date", "1700000000", "end_date", "1707000000", "status", "0");
        add("company_bill", "id", "12", "cmy_id", "502", "cmy_name", "Other Ltd", "name", "Another company's fee",
                "bill_price", "900", "begin_date", "1700000000", "end_date", "1707000000", "status", "0");
        add("company_billpanyment", "id", "10", "cmy_id", "501", "cmy_name", "ACME Ltd", "name", "Q2 adviser fee",
                "bill_price", "3000", "begin_date", "1690000000", "end_date", "1697000000", "status", "1");
        JobSteps.login();
        final Activity bills = launch(MyBillActivity.class);
        JobSteps.waitText(server, bills, "Q3 adviser fee");
        // The price is written with a currency sign and a space in front of the bill_price value
        // of 3000.
        org.junit.Assert.assertNotNull(AppTestBase.findText(bills, "¥ 3000"));
        org.junit.Assert.assertNull(AppTestBase.findText(bills, "Another company's fee"));

        tap(AppTestBase.findText(bills, "        已收款         ")); // the second tab's title, as the screen writes it
        JobSteps.waitText(server, bills, "Q2 adviser fee");
    }
}
