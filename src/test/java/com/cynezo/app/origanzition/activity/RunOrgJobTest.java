package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * UI24: as the admin of an organisation, see its members, add a friend (the picker offers my friends who are not
 * members yet) and a user by phone number, whom the member list then shows, and remove a member.
 */
public class RunOrgJobTest extends AreaJobTest {

    @Test
    public void ui24_adminAddsAFriendAndAPhoneWhomTheMembersListAndRemovesAMember() {
        add("org_head", "is_have_org", "1", "is_admin", "1",
                "org_info", Arrays.asList(rec("title", "Cloud Alliance", "user_count", "2", "dym_count", "5", "image", "")));
        add("org_member", "org_id", "201", "userid", "7", "nickname", "Li");
        add("org_member", "org_id", "201", "userid", "9", "nickname", "Wang");
        // my friends, one of them a member already; another user's friend
        add("friend", "owner", "7", "userid", "12", "nickname", "Zhao", "avatar", "");
        add("friend", "owner", "7", "userid", "9", "nickname", "Wang", "avatar", "");
        add("friend", "owner", "11", "userid", "13", "nickname", "Qian", "avatar", "");
        add("users", "id", 12, "phone", "13800000012", "nickname", "Zhao", "avatar", "", "groupid", "1");
        add("users", "id", 11, "phone", "13800000011", "nickname", "Sun", "avatar", "", "groupid", "1");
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
        // the picker opened again offers no friend who is not a member yet
        click(org, R.id.ll_addperple);
        Activity sheetAgain = follow(org);
        click(sheetAgain, R.id.tv_add_friend);
        Activity inviteAgain = follow(sheetAgain);
        waitUntil(() -> ((ListView) inviteAgain.findViewById(R.id.lv)).getAdapter() != null);
        assertEquals(0, ((ListView) inviteAgain.findViewById(R.id.lv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, inviteAgain.findViewById(R.id.none_msg).getVisibility());
        inviteAgain.finish();

        // a member by a phone number: one too short is not sent, a user's is
        click(org, R.id.ll_addperple);
        Activity phoneSheet = follow(org);
        click(phoneSheet, R.id.tv_add_phone);
        shadowOf(org).receiveResult(shadowOf(org).getNextStartedActivityForResult().intent, 1000, new Intent());
        Dialog number = ShadowDialog.getLatestDialog();
        EditText phone = number.findViewById(R.id.edit_dialog_message);
        phone.setText("1380000");
        tap(number.findViewById(R.id.tv_sure));
        assertNull(server.lastBody("org/user/org_add_user"));
        phone.setText("13800000011");
        tap(number.findViewById(R.id.tv_sure));
        waitUntil(() -> "邀请成功！".equals(ShadowToast.getTextOfLatestToast()) && !number.isShowing());

        // the organisation opened again lists the friend and the user of the phone among its members
        MyOrgDNActivity.goInto(main, "201");
        Activity again = follow(main);
        RecyclerView listed = again.findViewById(R.id.lv_member);
        waitUntil(() -> count(listed) == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) row(listed, i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Li", "Sun", "Wang", "Zhao"), names);
        // the four rows show at once; a touch on the last opens that member's profile
        assertRowsShown(listed, 4);
        tap(rowOf(listed, "Zhao").findViewById(R.id.ll_user_infos));
        assertEquals("12", follow(again).getIntent().getStringExtra("userid"));

        // remove a member
        click(again, R.id.ll_delete);
        Activity remove = follow(again);
        ListView members = remove.findViewById(R.id.lv);
        waitUntil(() -> members.getAdapter() != null && members.getAdapter().getCount() == 4);
        View wang = rowOf(members, "Wang");
        tap(wang);
        click(remove, R.id.bt_save);
        assertTrue(JobSteps.confirmDialog());
        waitUntil(remove::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("[9]", String.valueOf(server.lastBody("org/user/del_user").get("user")));
        MyOrgDNActivity.goInto(main, "201");
        RecyclerView left = follow(main).findViewById(R.id.lv_member);
        waitUntil(() -> count(left) == 3);
        assertNull(findText(left, "Wang"));
    }
}
