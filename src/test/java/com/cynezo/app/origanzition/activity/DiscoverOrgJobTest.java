/*
 * Tests organisation discovery for a user with no organisation, using seeded types, organisations,
 * members and posts. The first test opens discovery from the empty page, checks the rows and their
 * counts, and applies to join with a reason; the reloaded list and a search then both show the
 * organisation as applied for. The second test checks that paging a search keeps the keyword it
 * was sent with after the field text changes. The third checks that an organisation already
 * applied for opens as applied and sends nothing when join is tapped again.
 */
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

/**
 * UI23: with no organisation yet, discover the organisations of a type (their members and posts counted) and apply
 * to join one: the list, reloaded, shows it applied for, and so does a search.
 */
public class DiscoverOrgJobTest extends AreaJobTest {

    @Test
    public void ui23_discoverAnOrganisationAndApplyToJoin() {
        add("org_type", "type_id", "1", "type_name", "Industry");
        add("org_type", "type_id", "2", "type_name", "Schools");
        add("org", "org_id", "201", "type_id", "1", "title", "Cloud Alliance", "image", "");
        add("org", "org_id", "202", "type_id", "1", "title", "Data Club", "image", "");
        add("org", "org_id", "203", "type_id", "2", "title", "Robot School", "image", "");
        add("org_member", "org_id", "201", "userid", "9", "nickname", "Wang");
        add("org_member", "org_id", "201", "userid", "10", "nickname", "Sun");
        add("dynamic", "org_id", "201", "userid", "9", "title", "Welcome", "add_time", "1700000000");
        loginUser();
        Activity empty = launch(EmptyOrgActivity.class);
        click(empty, R.id.iv2);
        Activity discovery = follow(empty);
        RecyclerView orgs = discovery.findViewById(R.id.rl_right);
        // Only the two type-1 organisations, 201 and 202, are expected on the right, while the
        // left list holds both types.
        waitUntil(() -> count(orgs) == 2);
        assertEquals(2, count(discovery.findViewById(R.id.rl_left)));
        // Data Club is the first row and Cloud Alliance the second, so the row indexes below
        // follow that order.
        assertEquals("Data Club", ((TextView) row(orgs, 0).findViewById(R.id.tv_title)).getText().toString());
        TextView cloud = row(orgs, 1).findViewById(R.id.tv_title);
        assertEquals("Cloud Alliance", cloud.getText().toString());
        // The counts come from the seeded data: two org_member rows and one dynamic row for
        // organisation 201.
        assertEquals("2个成员 · 1条动态", ((TextView) row(orgs, 1).findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("申请加入", ((TextView) row(orgs, 1).findViewById(R.id.tv_add)).getText().toString());

        // a reason of blanks sends nothing; a written one applies, and the list reloaded shows it applied for
        tap(row(orgs, 1).findViewById(R.id.tv_add));
        Dialog apply = ShadowDialog.getLatestDialog();
        EditText reason = apply.findViewById(R.id.et_content);
        // A reason made only of spaces counts as empty, so no apply_join_org body is recorded.
        reason.setText("   ");
        tap(apply.findViewById(R.id.tv_submit));
        assertNull(server.lastBody("org/user/apply_join_org"));
        reason.setText("We build cloud tools");
        tap(apply.findViewById(R.id.tv_submit));
        waitUntil(() -> "申请成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = server.lastBody("org/user/apply_join_org");
        assertEquals("201", sent.get("org_id"));
        assertEquals("We build cloud tools", sent.get("reason"));
        // A second find_org body together with two rows shows that the list was reloaded; settle
        // then lets the rows bind before they are read.
        waitUntil(() -> server.bodies("org/user/find_org").size() == 2 && count(orgs) == 2);
        settle();
        assertEquals("已申请", ((TextView) row(orgs, 1).findViewById(R.id.tv_add)).getText().toString());
        // Only the organisation applied to changes; the other row still offers to join.
        assertEquals("申请加入", ((TextView) row(orgs, 0).findViewById(R.id.tv_add)).getText().toString());

        // the search finds it by its title in any case, applied for
        click(discovery, R.id.ll_search);
        Activity search = follow(discovery);
        ((EditText) search.findViewById(R.id.edit_content)).setText("CLOUD");
        click(search, R.id.seach);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil(() -> count(found) == 1);
        assertEquals("Cloud Alliance", ((TextView) row(found, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已申请", ((TextView) row(found, 0).findViewById(R.id.tv_add)).getText().toString());
    }

    @Test
    public void theSearchPagesOnWithItsOwnWordsAfterTheFieldIsEdited() {
        add("org_type", "type_id", "1", "type_name", "Industry");
        // Seeds eleven organisations, Cloud 301 to Cloud 311, plus Data Club, which does not match
        // the first keyword.
        for (int i = 301; i <= 311; i++) {
            add("org", "org_id", String.valueOf(i), "type_id", "1", "title", "Cloud " + i, "image", "");
        }
        add("org", "org_id", "100", "type_id", "1", "title", "Data Club", "image", "");
        Activity main = loginUser();
        DiscoveryOrgActivity.goInto(main);
        Activity discovery = follow(main);
        click(discovery, R.id.ll_search);
        Activity search = follow(discovery);
        ((EditText) search.findViewById(R.id.edit_content)).setText("cloud");
        click(search, R.id.seach);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // The first page shows ten of the eleven matches.
        waitUntil(() -> count(found) == 10);
        ((EditText) search.findViewById(R.id.edit_content)).setText("data");
        swipeUntil(found, 11);
        // Row 10, the eleventh row, is a cloud match, which shows that the second page used
        // "cloud" and not "data".
        assertEquals("Cloud 301", ((TextView) row(found, 10).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anOrganisationAlreadyAppliedForOpensAsApplied() {
        add("org_type", "type_id", "1", "type_name", "Industry");
        add("org", "org_id", "201", "type_id", "1", "title", "Cloud Alliance", "image", "");
        // This seeded application for organisation 201, with userid 7, is what makes the
        // organisation open as applied.
        add("apply_join_org", "org_id", "201", "userid", 7, "reason", "We build cloud tools");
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
        // Tapping the bottom join entry only shows a toast; lastBody stays null, so no second
        // application is sent.
        click(org, R.id.ll_bottonsheet0);
        assertEquals("已申请", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("org/user/apply_join_org"));
    }
}
