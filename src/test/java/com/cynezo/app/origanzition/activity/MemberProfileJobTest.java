/*
 * Tests the user's own organisation profile: it opens through UserDataActivity.goInto for userid 7
 * and shows the seeded company. The company edit page then saves a new value, finishes, and
 * updates the stored org_profile record.
 */
package com.cynezo.app.origanzition.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.ui.AreaJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** UI27: my organisation profile, opened from my avatar on the square: see it and change my company. */
public class MemberProfileJobTest extends AreaJobTest {

    @Test
    public void ui27_ownProfileShowsAndTheCompanyIsChanged() {
        add("org_profile", "userid", "7", "nickname", "Li", "gs", "Acme", "zw", "CTO", "tel", "13800000007",
                "isset_org", "1", "is_hiden", "0");
        Activity main = loginUser();
        // The arguments true, "7" and "-1" are passed as given, and "7" matches the userid of the
        // seeded profile.
        UserDataActivity.goInto(main, true, "7", "-1");
        Activity profile = follow(main);
        TextView company = profile.findViewById(R.id.tv_company);
        waitUntil(() -> "Acme".equals(company.getText().toString()));

        click(profile, R.id.ll_company);
        Activity edit = follow(profile);
        EditText value = edit.findViewById(R.id.infos_et);
        // The edit page starts filled with the current company.
        assertEquals("Acme", value.getText().toString());
        value.setText("Cynezo Labs");
        click(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The server record, not just the screen, must hold the new company in its gs field.
        assertEquals("Cynezo Labs", server.records("org_profile").get(0).get("gs"));
    }
}
