/*
 * Drives a member's profile as opened from two different member lists. The first test opens it
 * from an enterprise member list, changes the position through a dialog and the department through
 * SectionActivity, and deletes the friend. It then cycles the list's lifecycle so the list loads
 * again and shows the new values. The second test opens it from a class member list, where the
 * viewer is the class admin, and removes the member. Records seeded with add before each launch
 * decide what the screens show; server.bodies, lastBody and records check what was sent or is left
 * stored.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.newservice.ServiceTestHelp;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NC21: a member's profile (a row of my enterprise's members) shows their details; as the admin I change their
 * position and their department, which the member list then shows, and delete them as a friend.
 */
public class SingDetailJobTest extends NcTestBase {

    @Test
    public void nc21_memberProfileShowsDetailsAndDeletesTheFriend() {
        member();
        // Zhao and An are seeded with the same Admin and IT values, so An's unchanged row at the
        // end shows that the edits reached only Zhao.
        EnterpeiseMembeJobTest.company(server, "7", EnterpeiseMembeJobTest.person("7", "Li", "", ""),
                EnterpeiseMembeJobTest.person("8", "Zhao", "Admin", "IT"),
                EnterpeiseMembeJobTest.person("9", "An", "Admin", "IT"));
        // These two offices are the departments SectionActivity lists; Ops is the one picked
        // later.
        add("office", "id", "31", "office", "IT");
        add("office", "id", "32", "office", "Ops");
        // Zhao as stored, for no viewer in particular
        add("single", "userid", "8", "nickname", "Zhao", "avatar", "", "groupid", "1", "is_friend", "0");
        add("member_detail", "userid", "8", "cmy_id", "5", "phone", "13900000008", "email", "zhao@acme.example",
                "describe", "Network admin");
        // This record makes Zhao my friend, which is why the profile offers delete rather than
        // add; it is also the record that must be gone after the delete.
        add("friend", "owner", "7", "userid", 8);
        ActivityController<EnterpeiseMembeActivity> page = EnterpeiseMembeJobTest.openMembers(
                launch(MyEnterpriseJobTest.enterpriseIntent("5"), MyEnterpriseActivity.class));
        ListView names = (ListView) page.get().findViewById(R.id.lv);
        waitUntil(() -> names.getAdapter() != null && names.getAdapter().getCount() == 4); // the header and three
        tap(rowOf(names, "Zhao"));
        Activity profile = follow(page.get());
        waitForText(profile, "昵称:Zhao");
        assertNotNull(waitForText(profile, "13900000008"));
        assertNotNull(findText(profile, "部门: IT"));
        assertNotNull(findText(profile, "职位: Admin"));
        // Zhao is my friend: the profile offers to delete him, not to add him
        assertEquals(View.VISIBLE, profile.findViewById(R.id.delete_friend).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.add_friend).getVisibility());

        // as the admin I change the position; a blank one is refused first
        click(profile, R.id.office);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        EditText position = (EditText) edit.findViewById(R.id.dialog_edtx);
        // A single space counts as blank: the position toast shows, the dialog stays open and
        // nothing is sent, which the count of one update body below confirms.
        position.setText(" ");
        tap(edit.findViewById(R.id.dialog_btn));
        assertEquals("请输入职位", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        position.setText("Head of IT");
        tap(edit.findViewById(R.id.dialog_btn));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && !edit.isShowing());
        // Exactly one update request was sent: the blank attempt sent none.
        assertEquals(1, server.bodies("groupchat/group/updata_personne").size());
        assertNotNull(findText(profile, "Head of IT"));
        // then the department, picked from the company's departments
        click(profile, R.id.myjob);
        // forResult runs the lambda inside the started SectionActivity; once Ops is tapped there
        // and it finishes, the profile must show Ops.
        ServiceTestHelp.forResult(profile, SectionActivity.class, departments -> {
            waitUntil(() -> findText(departments, "Ops") != null);
            tap(findText(departments, "Ops"));
            waitUntil(departments::isFinishing);
        });
        assertNotNull(findText(profile, "Ops"));

        click(profile, R.id.delete_friend);
        // The delete is confirmed in a dialog through btnRight, after which the profile closes.
        tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btnRight));
        waitUntil(profile::isFinishing);
        // The userid is read as a Number and compared through intValue, so the check holds
        // whatever numeric type the body stored it as.
        assertEquals(8, ((Number) server.lastBody("groupchat/group/del_friend").get("userid")).intValue());
        assertEquals(0, server.records("friend").size());

        // back on the member list, which loads its members again: Zhao keeps both, An is as before
        page.pause().stop().restart().start().resume();
        waitUntil(() -> server.bodies("enterprise/company/enter_personnel_list").size() == 2);
        // Lets the second response reach the rows before they are read.
        settle();
        View zhao = rowOf(names, "Zhao");
        assertNotNull(findText(zhao, "Head of IT"));
        assertNotNull(findText(zhao, "Ops"));
        View an = rowOf(names, "An");
        assertNotNull(findText(an, "Admin"));
        assertNotNull(findText(an, "IT"));
    }

    @Test
    public void nc21_classAdminRemovesAnotherMemberFromTheirProfile() {
        member();
        // Class 6 with a header and one member, Zhao, for ClassMemberActivity to list.
        add("enter_personnel", "cmyid", "6", "header_infos", rec("cmy_name", "Class 3", "count", "1", "cmy_logo", ""));
        add("company_member", "cmyid", "6", "userid", "8", "nickname", "Zhao", "pinyin", "zhao", "avatar", "",
                "compnay", "Acme", "position", "CTO");
        // I am the class's admin, looking at Zhao
        add("member_details", "userid", "8", "cmyid", "6", "nickname", "Zhao", "avatar", "", "type", "0",
                "groupid", "1", "is_admin", "1", "my_identity", "0", "is_friend", "0", "phone", "", "email", "",
                "describe", "", "compnay", "Acme", "position", "CTO");
        // The viewer is userid 7; with is_admin 1 in the member details, the profile must offer
        // delete_member.
        Intent classMembers = new Intent(context(), ClassMemberActivity.class).putExtra("cmyid", "6").putExtra("userid", "7");
        Activity members = launch(classMembers, ClassMemberActivity.class);
        ListView names = (ListView) members.findViewById(R.id.lv);
        // Waits for a second child to exist before Zhao's row is looked up.
        waitUntil(() -> names.getChildAt(1) != null);
        tap(rowOf(names, "Zhao"));
        Activity profile = follow(members);
        waitForText(profile, "Acme");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.delete_member).getVisibility());

        click(profile, R.id.delete_member);
        waitUntil(profile::isFinishing);
        // The removal is checked on the store: no company_member record is left.
        assertEquals(0, server.records("company_member").size());
    }
}
