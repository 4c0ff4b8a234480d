/*
 * Builds a custom consultant package through the screens a company member uses. An empty package
 * template with one six-month length at a 0.9 discount is seeded, and two experts are seeded under
 * one domain tag. The test then navigates enterprise, packages, custom package, expert kinds,
 * domains and the expert list. The assembled price is the sum of the chosen experts' prices times
 * the length's months times its discount, and it is checked before and after an expert is dropped.
 * Naming goes through a screen that returns a result, and applying needs a confirmation dialog,
 * after which the stored service_apply record is inspected.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newclassrooms.activity.MyEnterContractJobTest;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewExperListActivity;
import com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectExperDiscussActivity;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import static org.junit.Assert.assertSame;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import java.util.ArrayList;
import com.cynezo.app.newclassrooms.newcounselor.popupwindow.NewServiceWindow;

/**
 * NC14: from my enterprise's packages (Me tab, 我的企业, the packages button), a custom package is assembled from
 * two chosen experts, named and asked for on behalf of the company.
 */
public class CustomPackageJobTest extends NcTestBase {

    @Test
    public void nc14_customPackageOfTwoExpertsIsAskedForTheCompany() {
        // service_id 0 with no name and no advisers acts as the empty package that experts are
        // added to. Its single length sets the months and discount the price uses.
        add("service", "service_info", rec("service_id", "0", "service_name", "", "total", 0, "is_apply", "0",
                        "service_adviser", Arrays.asList()),
                "length_info", Arrays.asList(rec("length_id", "1", "length_name", "6 months", "length_month", "6", "discount", "0.9")),
                "companymember", Arrays.asList());
        add("android_tag", "id", "3", "tagName", "Security", "android_thumb", "");
        // Both experts sit under tag id 3, matching the android_tag row, so the all-domains list
        // shows them together. Their prices 500 and 300 add up to 800.
        add("expert_section", "id", "3", "tag_name", "Security", "users", Arrays.asList(
                rec("userid", "31", "nickname", "Wu", "groupid", "9", "price", "500", "zy", "Architect"),
                rec("userid", "32", "nickname", "Zhao", "groupid", "9", "price", "300", "zy", "Auditor")));
        MyEnterContractJobTest.enterprise(server, "Acme cloud contract");
        Activity enterprise = MyEnterContractJobTest.myEnterprise(server);
        tap(enterprise.findViewById(R.id.content_button));
        Activity packages = follow(enterprise);
        click(packages, R.id.btn_questions);
        Activity custom = follow(packages);

        click(custom, R.id.service_add);
        Activity kinds = follow(custom);
        click(kinds, R.id.expert_cio_teacher_ex);
        Activity domains = follow(kinds);
        assertEquals(NewSelectExperDiscussActivity.class, domains.getClass());
        tap(JobSteps.waitText(server, domains, "全部领域"));
        Activity experts = follow(domains);
        assertEquals(NewExperListActivity.class, experts.getClass());
        // Each expert is added through the add button in the row holding its name, so the tap
        // lands on that expert.
        tap(rowHolding(JobSteps.waitText(server, experts, "Wu")).findViewById(R.id.add_btn));
        tap(rowHolding(JobSteps.waitText(server, experts, "Zhao")).findViewById(R.id.add_btn));
        JobSteps.clickText(experts, "完成");

        // Finishing the selection opens the assembled package screen with both experts in its
        // horizontal list.
        Activity assembled = follow(experts);
        assertEquals(NewServicePackage.class, assembled.getClass());
        assertRowsShown((RecyclerView) assembled.findViewById(R.id.recruit_horizontal), 2);
        assertEquals("￥4320.0", ((TextView) assembled.findViewById(R.id.money)).getText().toString()); // 800 x 6 x 0.9
        click(assembled, R.id.service_name);
        // The naming screen finishes with a result; forResult feeds it back so the package's name
        // is set before applying.
        ServiceTestHelp.forResult(assembled, ServiceAlter.class, naming -> {
            ((EditText) naming.findViewById(R.id.company_name)).setText("Security review");
            click(naming, R.id.btn_save);
        });
        // Applying shows a confirmation dialog; its btnq button confirms and sends the request.
        click(assembled, R.id.btn_over);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        tap(sure.getWindow().findViewById(R.id.btnq));
        waitUntil(assembled::isFinishing);
        assertEquals("您的申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The first service_apply record is the one this test created, since none is seeded.
        Map<String, Object> asked = server.records("service_apply").get(0);
        // The request names the company by id and name and carries the typed package name. The
        // experts' user ids are expected in the order they were added.
        assertEquals("5", asked.get("cmyid"));
        assertEquals("Acme", asked.get("firm"));
        assertEquals("Security review", asked.get("name"));
        assertEquals(Arrays.asList("31", "32"), asked.get("number"));
    }

    @Test
    public void nc14_anExpertTakenOutAgainNoLongerShowsAdded() {
        member();
        add("android_tag", "id", "3", "tagName", "Security", "android_thumb", "");
        add("expert_section", "id", "3", "tag_name", "Security", "users", Arrays.asList(
                rec("userid", "31", "nickname", "Wu", "groupid", "9", "price", "500", "zy", "Architect")));
        // Opens the expert list straight in its expertCard mode with an empty honored list, so no
        // expert starts out chosen.
        Activity experts = launch(new Intent(context(), NewExperListActivity.class).putExtra("editType", "expertCard")
                .putExtra("Userid", "0").putExtra("honored", new ArrayList<HonoreBean>()), NewExperListActivity.class);
        View row = rowHolding(JobSteps.waitText(server, experts, "Wu"));
        // The background is kept as an object so the check below can compare identity.
        Drawable notAdded = ((ImageView) row.findViewById(R.id.img_add)).getBackground();
        tap(row.findViewById(R.id.add_btn));
        tap(row.findViewById(R.id.add_btn)); // taken out again
        // assertSame requires the very same Drawable instance, so the toggle must put back the
        // original background rather than an equal copy.
        assertSame(notAdded, ((ImageView) row.findViewById(R.id.img_add)).getBackground());
    }

    /**
     * Dropping an expert from the assembled package must lower the price and leave that expert out
     * of the request.
     */
    @Test
    public void anExpertDroppedFromTheAssembledPackageLeavesTheAskedPrice() {
        add("service", "service_info", rec("service_id", "0", "service_name", "", "total", 0, "is_apply", "0",
                        "service_adviser", Arrays.asList()),
                "length_info", Arrays.asList(rec("length_id", "1", "length_name", "6 months", "length_month", "6", "discount", "0.9")),
                "companymember", Arrays.asList());
        add("android_tag", "id", "3", "tagName", "Security", "android_thumb", "");
        add("expert_section", "id", "3", "tag_name", "Security", "users", Arrays.asList(
                rec("userid", "31", "nickname", "Wu", "groupid", "9", "price", "500", "zy", "Architect"),
                rec("userid", "32", "nickname", "Zhao", "groupid", "9", "price", "300", "zy", "Auditor")));
        MyEnterContractJobTest.enterprise(server, "Acme cloud contract");
        Activity enterprise = MyEnterContractJobTest.myEnterprise(server);
        tap(enterprise.findViewById(R.id.content_button));
        Activity packages = follow(enterprise);
        click(packages, R.id.btn_questions);
        Activity custom = follow(packages);
        click(custom, R.id.service_add);
        Activity kinds = follow(custom);
        click(kinds, R.id.expert_cio_teacher_ex);
        Activity domains = follow(kinds);
        tap(JobSteps.waitText(server, domains, "全部领域"));
        Activity experts = follow(domains);
        tap(rowHolding(JobSteps.waitText(server, experts, "Wu")).findViewById(R.id.add_btn));
        tap(rowHolding(JobSteps.waitText(server, experts, "Zhao")).findViewById(R.id.add_btn));
        JobSteps.clickText(experts, "完成");
        Activity assembled = follow(experts);
        assertEquals("￥4320.0", ((TextView) assembled.findViewById(R.id.money)).getText().toString());

        click(assembled, R.id.details);
        // The details popup lists the chosen experts; deleting one and dismissing the popup
        // returns to the package with the price recomputed.
        ServiceTestHelp.forResult(assembled, NewServiceWindow.class, window -> {
            tap(rowHolding(findText(window.getWindow().getDecorView(), "Zhao")).findViewById(R.id.delete));
            click(window, R.id.dismiss_linear);
        });
        assertEquals("￥2700.0", ((TextView) assembled.findViewById(R.id.money)).getText().toString()); // 500 x 6 x 0.9
        click(assembled, R.id.service_name);
        ServiceTestHelp.forResult(assembled, ServiceAlter.class, naming -> {
            ((EditText) naming.findViewById(R.id.company_name)).setText("Security review");
            click(naming, R.id.btn_save);
        });
        click(assembled, R.id.btn_over);
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.btnq));
        waitUntil(assembled::isFinishing);
        Map<String, Object> asked = server.records("service_apply").get(0);
        // Only the remaining expert is sent, and money carries the reduced price shown above as
        // plain text without the currency sign.
        assertEquals(Arrays.asList("31"), asked.get("number"));
        assertEquals("2700.0", asked.get("money"));
    }
}
