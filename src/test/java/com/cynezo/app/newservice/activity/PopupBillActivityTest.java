package com.cynezo.app.newservice.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.MainServiceActivityTest;

import org.junit.Test;

/** SV9: an adviser looks through the bills of the services he gives, received and pending. */
public class PopupBillActivityTest extends AppTestBase {

    @Test
    public void sv9_myBillsShowWhatIsReceivedAndWhatIsPending() {
        add("adviser_bill", "adviser_id", "7", "cmy_name", "No. 1 School", "name", "Pack A", "bill_price", "300",
                "begin_date", "1700000000", "end_date", "1710000000", "status", "1");
        add("adviser_bill", "adviser_id", "7", "cmy_name", "Star Tech", "name", "Pack C", "bill_price", "500",
                "begin_date", "1700000000", "end_date", "1710000000", "status", "0");
        add("adviser_bill", "adviser_id", "8", "cmy_name", "Other Co", "name", "Pack X", "bill_price", "900",
                "begin_date", "1700000000", "end_date", "1710000000", "status", "1");
        Activity service = MainServiceActivityTest.openMyService(server);
        click(service, R.id.layout_service_content);
        click(service, R.id.service_content_bill);
        Activity bills = follow(service);
        assertTrue(bills instanceof PopupBillActivity);

        View received = (View) waitForText(bills, "Pack A").getParent();
        assertEquals("已收款", ((android.widget.TextView) received.findViewById(R.id.tv_type)).getText().toString());
        assertNotNull(findText(received, "¥300"));
        View pending = (View) waitForText(bills, "Pack C").getParent();
        assertEquals("待收款", ((android.widget.TextView) pending.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(null, findText(bills, "Pack X"));
    }
}
