/*
 * Two tests cover vouchers. The first seeds a current voucher for userid 7, one for userid 8 and
 * an expired one for userid 7. It checks that only the first is listed and that the history link
 * opens HistoryCouponActivity with the expired voucher. The second checks that an expired voucher
 * shows its expiry time, formatted as the app's StringUtils formats it.
 */
package com.cynezo.app.need.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.util.StringUtils;

import org.junit.Test;

/** SV20: see my vouchers and, from there, the expired ones. */
public class MyCouponActivityTest extends AppTestBase {

    @Test
    public void sv20_myVouchersAndThenTheExpiredOnes() {
        add("course_ticket", "userid", "7", "ticket_id", "11", "ticket_name", "Cloud basics voucher", "ticket_type", "1",
                "course_username", "Sun", "overdue_time", "0", "insert_time", "1700000000");
        // A voucher of userid 8, which must not be listed.
        add("course_ticket", "userid", "8", "ticket_id", "12", "ticket_name", "Someone else's voucher", "ticket_type", "1",
                "course_username", "Sun", "overdue_time", "0", "insert_time", "1700000000");
        add("over_ticket", "userid", "7", "ticket_id", "9", "ticket_name", "Old audit voucher", "ticket_type", "0",
                "price", "199", "overdue_time", "0", "insert_time", "1600000000");
        Activity main = logIn(server);
        // as a home card without a link opens it
        Activity coupons = launch(new Intent(main, MyCouponActivity.class), MyCouponActivity.class);
        waitForText(coupons, "Cloud basics voucher");
        assertNull(findText(coupons, "Someone else's voucher"));

        // The history link is reached by its text.
        tap(waitForText(coupons, "查看历史优惠券"));
        Activity history = follow(coupons);
        assertTrue(history instanceof HistoryCouponActivity);
        waitForText(history, "Old audit voucher");
    }

    @Test
    public void sv20_expiredVoucherShowsItsExpiryDate() {
        add("over_ticket", "userid", "7", "ticket_id", "9", "ticket_name", "Old audit voucher", "ticket_type", "0",
                "price", "199", "overdue_time", "1650000000", "insert_time", "1600000000");
        Activity main = logIn(server);
        Activity history = launch(new Intent(main, HistoryCouponActivity.class), HistoryCouponActivity.class);
        waitForText(history, "Old audit voucher");
        // The expected text comes from the same formatter, so the test does not hard-code a
        // formatted date.
        waitForText(history, StringUtils.convertTimeMdHm("1650000000"));
    }
}
