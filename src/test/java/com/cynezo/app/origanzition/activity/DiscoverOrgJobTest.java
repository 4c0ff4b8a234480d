package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** UI23: with no organisation yet, discover organisations and apply to join one. */
public class DiscoverOrgJobTest extends AreaJobTest {

    @Test
    public void ui23_discoverAnOrganisationAndApplyToJoin() {
        add("find_org", "type", "1",
                "org_type", Arrays.asList(rec("type_id", "1", "type_name", "Industry"), rec("type_id", "2", "type_name", "Schools")),
                "org_info", Arrays.asList(rec("org_id", "201", "title", "Cloud Alliance", "is_exist", 0, "user_count", "12", "image", "")));
        loginUser();
        Activity empty = launch(EmptyOrgActivity.class);
        click(empty, R.id.iv2);
        Activity discovery = follow(empty);
        RecyclerView orgs = discovery.findViewById(R.id.rl_right);
        waitUntil(() -> orgs.getAdapter().getItemCount() == 1);
        assertEquals(2, ((RecyclerView) discovery.findViewById(R.id.rl_left)).getAdapter().getItemCount());
        assertEquals("Cloud Alliance", ((TextView) row(orgs, 0).findViewById(R.id.tv_title)).getText().toString());

        tap(row(orgs, 0).findViewById(R.id.tv_add));
        Dialog apply = ShadowDialog.getLatestDialog();
        ((EditText) apply.findViewById(R.id.et_content)).setText("We build cloud tools");
        tap(apply.findViewById(R.id.tv_submit));
        waitUntil(() -> "申请成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = server.lastBody("org/user/apply_join_org");
        assertEquals("201", sent.get("org_id"));
        assertEquals("We build cloud tools", sent.get("reason"));
    }

    @Test
    public void anOrganisationAlreadyAppliedForOpensAsApplied() {
        add("find_org", "type", "1", "org_type", Arrays.asList(rec("type_id", "1", "type_name", "Industry")),
                "org_info", Arrays.asList(rec("org_id", "201", "title", "Cloud Alliance", "is_exist", 2, "image", "")));
        add("org_head", "is_have_org", "0", "is_admin", "0",
                "org_info", Arrays.asList(rec("title", "Cloud Alliance", "user_count", "12", "dym_count", "5", "image", "")));
        add("org_member", "org_id", "201", "userid", "9", "nickname", "Wang");
        Activity main = loginUser();
        DiscoveryOrgActivity.goInto(main);
        Activity discovery = follow(main);
        RecyclerView orgs = discovery.findViewById(R.id.rl_right);
        waitUntil(() -> orgs.getAdapter().getItemCount() == 1);
        tap(row(orgs, 0).findViewById(R.id.cl_item));
        Activity org = follow(discovery);
        TextView join = org.findViewById(R.id.sqjr);
        waitUntil(() -> "已申请".equals(join.getText().toString()));
        click(org, R.id.ll_bottonsheet0);
        assertEquals("已申请", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("org/user/apply_join_org"));
    }
}
