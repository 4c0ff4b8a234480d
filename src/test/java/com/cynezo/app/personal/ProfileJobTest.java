package com.cynezo.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.other.NewSettingActivity;
import com.cynezo.app.personal.activity.ChangeInfosActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MI26: edit my profile: the nickname, from Settings, back on the profile page with the points offer. */
public class ProfileJobTest extends MiscTestBase {

    @Test
    public void mi26_changeTheNickname() {
        Object points = rec("perfect_info", "50", "avatar", "10", "gs", "10", "zy", "10", "introduction", "10", "sf", "10");
        Object firstTime = rec("avatar", "1", "gs", "1", "zy", "1", "introduction", "1", "sf", "1");
        loggedIn(201, "email", "a@b.example", "avatar", "", "background", "", "ldentity", "0", "identity_list", "",
                "user_info", rec("sf", "3", "gs", "ACME", "zy", "CTO", "introduction", "Hi"),
                "integral", points, "first_integral", firstTime, "alert", "1");
        Activity settings = launch(NewSettingActivity.class);
        click(settings, R.id.personal_data);
        Activity profile = follow(settings);
        assertTrue(profile instanceof MainPersonalActivity);
        waitUntil(() -> server.lastBody("user/user_login/userinfo") != null);
        settle();
        assertEquals("User201", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());

        click(profile, R.id.ll_nickname);
        Intent open = shadowOf(profile).getNextStartedActivity();
        Activity edit = launch(open, ChangeInfosActivity.class);
        ((EditText) edit.findViewById(R.id.infos_et)).setText("Pan");
        click(edit, R.id.bt_save);
        waitUntil(() -> server.lastBody("user/user_login/user_info_edit") != null);
        settle();
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("Pan", server.record("users", 201).get("nickname"));
        shadowOf(profile).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertTrue(edit.isFinishing());
        // the stored alert: the points dialog
        org.junit.Assert.assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_point));
    }
}
