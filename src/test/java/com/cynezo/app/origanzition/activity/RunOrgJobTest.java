package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** UI24: as the admin of an organisation, see its members, invite a friend into it and remove a member. */
public class RunOrgJobTest extends AreaJobTest {

    @Test
    public void ui24_adminSeesMembersInvitesAFriendAndRemovesAMember() {
        add("org_head", "is_have_org", "1", "is_admin", "1",
                "org_info", Arrays.asList(rec("title", "Cloud Alliance", "user_count", "2", "dym_count", "5", "image", "")));
        add("org_member", "org_id", "201", "userid", "7", "nickname", "Li");
        add("org_member", "org_id", "201", "userid", "9", "nickname", "Wang");
        add("org_friend", "userid", "12", "nickname", "Zhao", "isset_org", "0");
        Activity main = loginUser();
        MyOrgDNActivity.goInto(main, "201");
        Activity org = follow(main);
        waitUntil(() -> "Cloud Alliance".equals(((TextView) org.findViewById(R.id.header_title)).getText().toString()));
        assertEquals("2", ((TextView) org.findViewById(R.id.tv_tab_num)).getText().toString());
        assertEquals(View.VISIBLE, org.findViewById(R.id.ll_bottonsheet).getVisibility());

        click(org, R.id.ll_addperple);
        Activity sheet = follow(org);
        click(sheet, R.id.tv_add_friend);
        Activity invite = follow(sheet);
        ListView friends = invite.findViewById(R.id.lv);
        waitUntil(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        waitUntil(() -> friends.getChildCount() == 1);
        tap(friends.getChildAt(0));
        click(invite, R.id.bt_save);
        waitUntil(() -> "邀请成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = server.lastBody("org/user/friend_add_org");
        assertEquals("201", sent.get("org_id"));
        assertEquals("[12]", String.valueOf(sent.get("user")));

        // remove a member
        click(org, R.id.ll_delete);
        Activity remove = follow(org);
        ListView members = remove.findViewById(R.id.lv);
        waitUntil(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        waitUntil(() -> members.getChildCount() == 2);
        View wang = members.getChildAt(1);
        assertEquals("Wang", ((TextView) wang.findViewById(R.id.tv_name)).getText().toString());
        tap(wang);
        click(remove, R.id.bt_save);
        assertTrue(JobSteps.confirmDialog());
        waitUntil(remove::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("[9]", String.valueOf(server.lastBody("org/user/del_user").get("user")));
        assertEquals(1, server.records("org_member").size());
        assertEquals("7", server.records("org_member").get(0).get("userid"));
    }
}
