package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** NC21: a member's profile (a row of my enterprise's members) shows their details; I delete them as a friend. */
public class SingDetailJobTest extends NcTestBase {

    @Test
    public void nc21_memberProfileShowsDetailsAndDeletesTheFriend() {
        member();
        add("single", "userid", "8", "nickname", "Zhao", "avatar", "", "groupid", "1", "is_friend", "1");
        add("member_detail", "userid", "8", "cmy_id", "5", "phone", "13900000008", "email", "zhao@acme.example",
                "describe", "Network admin");
        add("friend", "userid", 8);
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

        click(profile, R.id.delete_friend);
        tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btnRight));
        waitUntil(profile::isFinishing);
        assertEquals(8, ((Number) server.lastBody("groupchat/group/del_friend").get("userid")).intValue());
        assertEquals(0, server.records("friend").size());
    }
}
