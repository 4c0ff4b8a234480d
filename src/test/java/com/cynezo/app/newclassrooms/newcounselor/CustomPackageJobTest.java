package com.cynezo.app.newclassrooms.newcounselor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewExperListActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectExperDiscussActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;

/** NC14: from the package list's "ask" button, a custom package is assembled from chosen experts and submitted. */
public class CustomPackageJobTest extends NcTestBase {

    @Test
    public void nc14_customPackageWithAChosenExpertIsPricedAndSubmitted() {
        member();
        add("service", "service_info", rec("service_id", "0", "service_name", "", "total", 0, "is_apply", "0",
                        "service_adviser", Arrays.asList()),
                "length_info", Arrays.asList(rec("length_id", "1", "length_name", "6 months", "length_month", "6", "discount", "0.9")),
                "companymember", Arrays.asList());
        add("android_tag", "id", "3", "tagName", "Security", "android_thumb", "");
        add("expert_section", "id", "3", "tag_name", "Security", "users", Arrays.asList(
                rec("userid", "31", "nickname", "Wu", "groupid", "9", "price", "500", "zy", "Architect")));
        Intent intent = new Intent(context(), newServicePackgeList.class);
        intent.putExtra("cmyid", "5");
        intent.putExtra("cmyname", "Acme");
        Activity packages = launch(intent, newServicePackgeList.class);
        click(packages, R.id.btn_questions);
        Activity custom = follow(packages);
        assertEquals(NewServicePackage.class, custom.getClass());

        click(custom, R.id.service_add);
        Activity kinds = follow(custom);
        click(kinds, R.id.expert_cio_teacher_ex);
        Activity domains = follow(kinds);
        assertEquals(NewSelectExperDiscussActivity.class, domains.getClass());
        RecyclerView grid = (RecyclerView) domains.findViewById(R.id.rl_select_expert_domain);
        waitUntil(() -> count(grid) == 2); // "all domains" and Security
        tap(rowOf(grid, "全部领域").findViewById(R.id.real_item_select_expert_area));
        Activity experts = follow(domains);
        assertEquals(NewExperListActivity.class, experts.getClass());
        RecyclerView list = (RecyclerView) experts.findViewById(R.id.rl_select_expert_domain_list);
        waitUntil(() -> count(list) == 2); // the Security heading and Wu
        tap(rowOf(list, "Wu").findViewById(R.id.add_btn));
        tap(experts.findViewById(R.id.title_view_right));

        Activity assembled = follow(experts);
        assertEquals(NewServicePackage.class, assembled.getClass());
        assertEquals("￥2700.0", ((TextView) assembled.findViewById(R.id.money)).getText().toString());
        click(assembled, R.id.service_name);
        Activity naming = follow(assembled);
        ((EditText) naming.findViewById(R.id.company_name)).setText("Security review");
        click(naming, R.id.btn_save);
        shadowOf(assembled).receiveResult(shadowOf(assembled).getNextStartedActivityForResult().intent,
                shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
        ((TextView) assembled.findViewById(R.id.t_firm)).setText("Acme");

        click(assembled, R.id.btn_over);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        tap(sure.getWindow().findViewById(R.id.btnq));
        waitUntil(assembled::isFinishing);
        Map<String, Object> sent = server.lastBody("enterprise/company/add_service");
        assertEquals("Security review", sent.get("name"));
        assertEquals("6", sent.get("time"));
        assertEquals(Arrays.asList("31"), sent.get("number"));
    }
}
