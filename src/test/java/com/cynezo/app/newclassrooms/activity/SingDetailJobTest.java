package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NC21: a member's profile (a row of my enterprise's members) shows their details; I change their position and delete
 * them as a friend.
 */
public class SingDetailJobTest extends NcTestBase {

    @Test
    public void nc21_memberProfileShowsDetailsAndDeletesTheFriend() {
        member();
        add("single", "userid", "8", "nickname", "Zhao", "avatar", "", "groupid", "1", "is_friend", "1");
        add("member_detail", "userid", "8", "cmy_id", "5", "phone", "13900000008", "email", "zhao@acme.example",
                "describe", "Network admin");
        add("friend", "userid", 8);
        add("personne", "cmyid", "5", "userid", "8", "identity", "Admin", "section_id", "31");
        add("personne", "cmyid", "5", "userid", "9", "identity", "Admin", "section_id", "31");
        Intent intent = new Intent(context(), SingDetailActivitys.class);
        intent.putExtra("userId", "8");
        intent.putExtra("myjob", "Admin");
        intent.putExtra("office", "IT");
        intent.putExtra("Ownerid", "7");
        intent.putExtra("type", "0");
        intent.putExtra("campus", "1");
        intent.putExtra("cmyid", "5");
        Activity profile = launch(intent, SingDetailActivitys.class);
        waitForText(profile, "昵称:Zhao");
        assertNotNull(waitForText(profile, "13900000008"));
        assertNotNull(findText(profile.getWindow().getDecorView(), "部门: IT"));

        // as the owner I change the position twice; the second is shown and kept
        for (String position : new String[]{"Lead", "Head of IT"}) {
            click(profile, R.id.office);
            AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) edit.findViewById(R.id.dialog_edtx)).setText(position);
            tap(edit.findViewById(R.id.dialog_btn));
            waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && !edit.isShowing());
        }
        assertNotNull(findText(profile.getWindow().getDecorView(), "Head of IT"));
        assertEquals("Head of IT", server.records("personne").get(0).get("identity"));
        assertEquals("Admin", server.records("personne").get(1).get("identity"));

        click(profile, R.id.delete_friend);
        tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btnRight));
        waitUntil(profile::isFinishing);
        assertEquals(8, ((Number) server.lastBody("groupchat/group/del_friend").get("userid")).intValue());
        assertEquals(0, server.records("friend").size());
    }
}
