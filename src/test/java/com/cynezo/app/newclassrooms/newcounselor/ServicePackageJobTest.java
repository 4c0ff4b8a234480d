/*
 * Applies for a listed consultant package from the enterprise screen. Two packages are seeded for
 * the list and one full record for the detail screen, whose price is the package total times the
 * chosen length's months times its discount. The test picks a length and is refused until a
 * company name is set. It then confirms the application, checks the stored service_apply record
 * and reopens the list to see the applied package marked.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newclassrooms.activity.MyEnterContractJobTest;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/**
 * NC13: my company's consultant packages (my enterprise's packages button): open one, pick a length, apply; the
 * packages opened again show it under review.
 */
public class ServicePackageJobTest extends NcTestBase {

    @Test
    public void nc13_packageListOpensAPackageWhoseLengthSetsThePriceAndApplies() {
        // Two list rows; only 61 has a detail record, so only it is opened.
        add("service_ciolist", "service_id", "61", "service_name", "Cloud audit", "service_type", "1",
                "service_adviser", 2, "is_apply", 0);
        add("service_ciolist", "service_id", "62", "service_name", "Data audit", "service_type", "1",
                "service_adviser", 1, "is_apply", 0);
        // Total 1000 with two lengths: 3 months at discount 1 gives 1000 × 3 × 1 = 3000.0, and 12
        // months at 0.8 gives 1000 × 12 × 0.8 = 9600.0.
        add("service", "id", "61", "service_info", rec("service_id", "61", "service_name", "Cloud audit", "total", 1000,
                "is_apply", "0", "contract_desc", "", "service_adviser", Arrays.asList(
                        rec("userid", "31", "nickname", "Wu", "groupid", "4"),
                        rec("userid", "32", "nickname", "Zhao", "groupid", "9"))),
                "length_info", Arrays.asList(rec("length_id", "1", "length_name", "3 months", "length_month", "3", "discount", "1"),
                        rec("length_id", "2", "length_name", "12 months", "length_month", "12", "discount", "0.8")),
                "companymember", Arrays.asList());
        MyEnterContractJobTest.enterprise(server, "Acme cloud contract");
        Activity enterprise = MyEnterContractJobTest.myEnterprise(server);
        tap(enterprise.findViewById(R.id.content_button));
        Activity packages = follow(enterprise);
        JobSteps.waitText(server, packages, "Data audit");
        assertRowsShown((RecyclerView) packages.findViewById(R.id.pro_lv), 2);
        JobSteps.clickText(packages, "Cloud audit");

        Activity pack = follow(packages);
        TextView price = (TextView) pack.findViewById(R.id.money);
        // The price before any tap matches the first length, 3 months.
        waitUntil(() -> "￥3000.0".contentEquals(price.getText()));
        JobSteps.clickText(pack, "12 months");
        assertEquals("￥9600.0", price.getText().toString());
        click(pack, R.id.btn_over);
        // Without a company name the apply is refused with a toast.
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        click(pack, R.id.service_firm);
        ServiceTestHelp.forResult(pack, ServiceAlter.class, naming -> {
            ((EditText) naming.findViewById(R.id.company_name)).setText("Acme");
            click(naming, R.id.btn_save);
        });
        click(pack, R.id.btn_over);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        tap(sure.getWindow().findViewById(R.id.btnq));
        waitUntil(pack::isFinishing);
        Map<String, Object> asked = server.records("service_apply").get(0);
        assertEquals("61", asked.get("service_id"));
        // time is the chosen length's months, 12, and number lists the package advisers' user ids.
        assertEquals("12", asked.get("time"));
        assertEquals("Acme", asked.get("firm"));
        assertEquals(Arrays.asList("31", "32"), asked.get("number"));

        // the packages opened again: the one applied for is under review, the other is not
        tap(enterprise.findViewById(R.id.content_button));
        Activity again = follow(enterprise);
        RecyclerView rows = (RecyclerView) again.findViewById(R.id.pro_lv);
        JobSteps.waitText(server, again, "Data audit");
        // The list reads the application back: review_in for the package applied for, next for the
        // other.
        assertEquals(R.drawable.review_in, mark(rows, "Cloud audit"));
        assertEquals(R.drawable.next, mark(rows, "Data audit"));
        JobSteps.clickText(again, "Cloud audit");
        Activity reopened = follow(again);
        // Reopening the applied package shows its apply button as under review.
        waitUntil(() -> "审核中".contentEquals(((TextView) reopened.findViewById(R.id.btn_over)).getText()));
    }

    /** The image at the end of the package row that shows the name: review_in once applied for, else next. */
    private static int mark(RecyclerView rows, String name) {
        ImageView mark = (ImageView) rowOf(rows, name).findViewById(R.id.class_next);
        return image(mark);
    }
}
