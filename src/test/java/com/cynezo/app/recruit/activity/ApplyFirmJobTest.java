/*
 * Tests for applying as a company from the recruiting home and then editing the company's page.
 * applyScreen logs in user 131, seeds that user's recruiting profile and one enterprise type, and
 * opens the apply screen from the personal tab. edit opens the editor behind a row, types into it,
 * saves, and passes the editor's result back by hand. The first test fills every field, posts the
 * application and checks the request body and the profile's flag. It then opens the company tab
 * through companyPage, edits three fields there and reopens the tab to see them kept. The second
 * test checks that with no logo picked, nothing is sent.
 */
package com.cynezo.app.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** MI19: register a company for recruiting (logo, name, type, my title, address, email, description) and edit its page. */
public class ApplyFirmJobTest extends MiscTestBase {

    private Activity applyScreen() {
        // The logged-in id 131 matches the userid of the seeded recruit_profile record.
        loggedIn(131);
        // is_apple "0" marks a profile with no application yet; the first test expects the server
        // to set it to "1".
        add("recruit_profile", "userid", "131", "nickname", "Wang", "avatar", "", "is_apple", "0",
                "job_class", Collections.singletonList(rec("id", "41", "job_name", "CTO")));
        add("enterprise_type", "cmy_class", "Private company");
        Intent intent = new Intent(context(), RecruitMainActivity.class);
        intent.putExtra("flag", "personal");
        Activity recruit = launch(intent, RecruitMainActivity.class);
        tap(findText(recruit, "个人"));
        // The apply row is tapped only after recruit_my_infos has been answered and settled.
        waitUntil(() -> server.lastBody("recruit/recruit/recruit_my_infos") != null);
        settle();
        click(recruit, R.id.ll_apply_com);
        Activity apply = follow(recruit);
        assertTrue(apply instanceof ApplyFirmActivity);
        return apply;
    }

    /** Opens the editor behind the row, types the text, saves, and hands the result back. */
    private void edit(Activity apply, int row, Class<? extends Activity> editor, int field, String text, int save) {
        click(apply, row);
        // getNextStartedActivity takes the editor's intent, so launch can build that very screen.
        // receiveResult then returns its result, because Robolectric does not pass results between
        // activities.
        Intent open = shadowOf(apply).getNextStartedActivity();
        Activity screen = launch(open, editor);
        ((EditText) screen.findViewById(field)).setText(text);
        click(screen, save);
        shadowOf(apply).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The company tab of the employer's recruiting home, once it shows my company. */
    private Activity companyPage() {
        Intent intent = new Intent(context(), RecruitMainActivity.class);
        intent.putExtra("flag", "firm");
        Activity recruit = launch(intent, RecruitMainActivity.class);
        tap(findText(recruit, "企业"));
        // The firm name view may not exist yet while the tab loads, hence the null check before
        // its text is read.
        waitUntil(() -> recruit.findViewById(R.id.recruit_firm_name) != null
                && "ACME Ltd".equals(((TextView) recruit.findViewById(R.id.recruit_firm_name)).getText().toString()));
        return recruit;
    }

    @Test
    public void mi19_applyToRecruitAsACompanyThenEditItsPage() throws Exception {
        Activity apply = applyScreen();
        // A logo is picked first because, as the second test shows, posting without one is
        // refused.
        pickAlbumPhoto(apply, R.id.recruit_confirm_rl_logo);
        edit(apply, R.id.recruit_confirm_rl_name, ConfirmNamaActivity.class, R.id.zy_name, "ACME Ltd", R.id.btn_save);
        click(apply, R.id.recruit_confirm_rl_type);
        Intent typeOpen = shadowOf(apply).getNextStartedActivity();
        Activity types = launch(typeOpen, ConfirmTypeActivity.class);
        ListView typeList = (ListView) types.findViewById(R.id.confirm_type_list);
        waitUntil(() -> typeList.getChildCount() > 0);
        // The only seeded type, Private company, is tapped; it is sent as type_id 1 and shown
        // later on the company page.
        tap(typeList.getChildAt(0));
        shadowOf(apply).receiveResult(typeOpen, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        edit(apply, R.id.recruit_confirm_rl_myjob, WritePositionActivity.class, R.id.zy_name, "CTO", R.id.btn_save);
        edit(apply, R.id.recruit_confirm_rl_add, ConfirmAddActivity.class, R.id.zy_name, "1 Main St", R.id.btn_save);
        edit(apply, R.id.recruit_confirm_rl_em, ConfirmEMActivity.class, R.id.zy_name, "jobs@acme.example", R.id.btn_save);
        edit(apply, R.id.recruit_confirm_rl_des, WriteDesCompanyActivity.class, R.id.recruit_des_et, "We build rockets", R.id.recruit_des_save);

        click(apply, R.id.bt_resume_post);
        waitUntil(() -> server.lastBody("recruit/recruit/apply_for_firm") != null);
        settle();
        Map<String, Object> sent = server.lastBody("recruit/recruit/apply_for_firm");
        assertEquals("ACME Ltd", sent.get("name"));
        assertEquals("1", String.valueOf(sent.get("type_id")));
        assertEquals("CTO", sent.get("title"));
        assertEquals("jobs@acme.example", sent.get("email"));
        assertEquals("We build rockets", sent.get("des"));
        // The logo value must end with the key of the first uploaded file, so the upload has to
        // happen before the apply request.
        assertTrue(String.valueOf(sent.get("logo")).endsWith(String.valueOf(server.records("files").get(0).get("key"))));
        assertEquals("申请成功，等待审批通过", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.records("recruit_profile").get(0).get("is_apple"));
        assertTrue(apply.isFinishing());

        // my company's page shows what I applied with; the email, address and description edited there stay
        Activity firm = companyPage();
        assertEquals("Private company", text(firm, R.id.firm_type));
        assertEquals("jobs@acme.example", text(firm, R.id.tv_emil));
        assertEquals("1 Main St", text(firm, R.id.tv_address));
        assertTrue(findText(firm, "We build rockets") != null);
        // The company page's rows use the same editors and the same result path, so edit serves
        // them too.
        edit(firm, R.id.ll_confirm_em, ConfirmEMActivity.class, R.id.zy_name, "hr@acme.example", R.id.btn_save);
        edit(firm, R.id.ll_confirm_add, ConfirmAddActivity.class, R.id.zy_name, "2 Harbour Rd", R.id.btn_save);
        click(firm, R.id.bt_confirm_des);
        Intent desOpen = shadowOf(firm).getNextStartedActivity();
        Activity des = launch(desOpen, WriteDesCompanyActivity.class);
        ((EditText) des.findViewById(R.id.recruit_des_et)).setText("  ");
        click(des, R.id.recruit_des_save);
        // A description of blank spaces is refused, and the editor stays open.
        assertTrue(!des.isFinishing());
        ((EditText) des.findViewById(R.id.recruit_des_et)).setText("We build engines");
        click(des, R.id.recruit_des_save);
        shadowOf(firm).receiveResult(desOpen, shadowOf(des).getResultCode(), shadowOf(des).getResultIntent());
        // Each edited field goes out in its own send_firm_infos request, and all three must have
        // arrived before the tab is reopened.
        waitUntil(() -> server.lastBody("recruit/recruit/send_firm_infosccmy_introduction") != null
                && server.lastBody("recruit/recruit/send_firm_infosccmy_address") != null
                && server.lastBody("recruit/recruit/send_firm_infosccmy_email") != null);
        settle();
        Activity again = companyPage();
        assertEquals("hr@acme.example", text(again, R.id.tv_emil));
        assertEquals("2 Harbour Rd", text(again, R.id.tv_address));
        assertTrue(findText(again, "We build engines") != null);
    }

    @Test
    public void withoutALogoNothingIsSent() {
        Activity apply = applyScreen();
        edit(apply, R.id.recruit_confirm_rl_name, ConfirmNamaActivity.class, R.id.zy_name, "ACME Ltd", R.id.btn_save);
        click(apply, R.id.bt_resume_post);
        // The logo check comes first: its toast shows and no apply_for_firm request reaches the
        // server.
        assertEquals("请选择公司Logo", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastBody("recruit/recruit/apply_for_firm"));
    }
}
