package com.cynezo.app.newclassrooms.newcounselor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;

/** NC13: my company's consultant packages (from my enterprise page): open one, pick a length, apply. */
public class ServicePackageJobTest extends NcTestBase {

    @Test
    public void nc13_packageListOpensAPackageWhoseLengthSetsThePriceAndApplies() {
        member();
        add("service_ciolist", "service_id", "61", "service_name", "Cloud audit", "service_type", "1",
                "service_adviser", 2, "is_apply", 0);
        add("service", "id", "61", "service_info", rec("service_id", "61", "service_name", "Cloud audit", "total", 1000,
                "is_apply", "0", "contract_desc", "", "service_adviser", Arrays.asList(
                        rec("userid", "31", "nickname", "Wu", "groupid", "4"),
                        rec("userid", "32", "nickname", "Zhao", "groupid", "9"))),
                "length_info", Arrays.asList(rec("length_id", "1", "length_name", "3 months", "length_month", "3", "discount", "1"),
                        rec("length_id", "2", "length_name", "12 months", "length_month", "12", "discount", "0.8")),
                "companymember", Arrays.asList());
        Intent intent = new Intent(context(), newServicePackgeList.class);
        intent.putExtra("cmyid", "5");
        intent.putExtra("vipService", false);
        intent.putExtra("cmyname", "Acme");
        Activity packages = launch(intent, newServicePackgeList.class);
        RecyclerView list = (RecyclerView) packages.findViewById(R.id.pro_lv);
        waitUntil(() -> count(list) == 1);
        tap(rowOf(list, "Cloud audit").findViewById(R.id.linear_item_answers));

        Activity pack = follow(packages);
        TextView price = (TextView) pack.findViewById(R.id.money);
        waitUntil(() -> "￥3000.0".contentEquals(price.getText()));
        RecyclerView lengths = (RecyclerView) pack.findViewById(R.id.recycler_gridview);
        tap(rowOf(lengths, "12 months").findViewById(R.id.service_bottom_lin));
        assertEquals("￥9600.0", price.getText().toString());

        ((TextView) pack.findViewById(R.id.t_firm)).setText("Acme");
        click(pack, R.id.btn_over);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        tap(sure.getWindow().findViewById(R.id.btnq));
        waitUntil(pack::isFinishing);
        Map<String, Object> sent = server.lastBody("enterprise/company/add_service");
        assertEquals("61", sent.get("id"));
        assertEquals("12", sent.get("time"));
        assertEquals("Acme", sent.get("firm"));
        assertEquals(Arrays.asList("31", "32"), sent.get("number"));
    }
}
