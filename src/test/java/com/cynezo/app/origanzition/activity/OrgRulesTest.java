/*
 * Checks two refusals and the masking of a member's contacts on the organisation screens, each
 * against records seeded into the test server. The first test commits an empty post, then saves a
 * blank profile field; each time it expects a toast and no request body on the server. The second
 * test opens the data pages of two seeded members whose only relevant difference is is_hiden, and
 * compares how each shows its phone and mail.
 */
package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the organisation screens rest on: a post or a profile field may not be empty, and hidden contacts. */
public class OrgRulesTest extends AreaJobTest {

    @Test
    public void anEmptyPostAndAnEmptyProfileFieldAreRefused() {
        // The returned activity is the launcher for every screen opened below.
        Activity main = loginUser();
        Intent post = new Intent(main, AddDynamicActivity.class);
        post.putExtra("orgid", "201");
        Activity add = launch(post, AddDynamicActivity.class);
        click(add, R.id.btn_commit);
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the form open so the user can still type.
        assertFalse(add.isFinishing());
        // No body for add_dynamic means the check runs before any request is built.
        assertNull(server.lastBody("org/dynamic/add_dynamic"));

        OrgChangeInfosActivity.goInto(main, "0", "Acme", false);
        Activity edit = follow(main);
        ((EditText) edit.findViewById(R.id.infos_et)).setText("   ");
        // The field holds three spaces, so saving counts blanks as empty and is refused like an
        // empty field.
        click(edit, R.id.bt_save);
        assertEquals("请至少输入一个字", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("org/user/update_userinfo"));
    }

    @Test
    public void aMemberWhoHidesContactsShowsOnlyThatTheyExist() {
        // Wang hides contacts and has a phone but an empty email, so the page masks the filled
        // phone and reports the email as unfilled.
        add("org_profile", "userid", "9", "nickname", "Wang", "tel", "13900000009", "email", "", "gs", "Acme",
                "is_hiden", "1", "is_apply", "0", "isset_org", "1");
        // Zhao does not hide, so the real number is expected.
        add("org_profile", "userid", "12", "nickname", "Zhao", "tel", "13900000012", "gs", "Acme",
                "is_hiden", "0", "isset_org", "1");
        Activity main = loginUser();
        UserDataActivity.goInto(main, false, "9", "201");
        Activity hidden = follow(main);
        TextView phone = hidden.findViewById(R.id.tv_phone);
        // The field starts empty and is filled only once the profile arrives, so the wait comes
        // before the check.
        waitUntil(() -> phone.getText().length() > 0);
        assertEquals("已填写（保密）", phone.getText().toString());
        assertEquals("未填写", ((TextView) hidden.findViewById(R.id.tv_mail)).getText().toString());

        UserDataActivity.goInto(main, false, "12", "201");
        Activity open = follow(main);
        TextView openPhone = open.findViewById(R.id.tv_phone);
        waitUntil(() -> openPhone.getText().length() > 0);
        assertEquals("13900000012", openPhone.getText().toString());
    }
}
