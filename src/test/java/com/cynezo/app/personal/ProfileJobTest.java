/*
 * Tests for the profile page, MainPersonalActivity, of a newly registered user. profile opens it
 * from Settings and waits until the nickname has loaded, and the first test calls it three times.
 * Each time the page is left with back and then reopened, so it reloads from the fake server.
 * Between openings the user picks two identities and then a company, and the point hints are
 * checked against the seeded points record. The second test reaches the page through the me tab
 * and the points screen, and checks that only the identity row shows.
 */
package com.cynezo.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.other.MyGradeActivity;
import com.cynezo.app.other.NewSettingActivity;
import com.cynezo.app.personal.activity.ChangeInfosActivity;
import com.cynezo.app.personal.activity.SelectIdentityActivity;
import com.cynezo.app.personal.activity.YourIdentityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * MI26: a user registered through the app opens the profile page from Settings, chooses two jobs as the identity and
 * fills in the company; the page, opened again, shows both with the points still to earn.
 */
public class ProfileJobTest extends MiscTestBase {

    /** The profile page from Settings, once it has shown the user's record. */
    private static Activity profile(Activity settings) {
        click(settings, R.id.personal_data);
        Activity profile = follow(settings);
        assertTrue(profile instanceof MainPersonalActivity);
        // Waiting on the nickname makes sure the user's record has loaded before callers read the
        // other rows.
        waitUntil(() -> "Zhao".equals(text(profile, R.id.tv_nickname)));
        return profile;
    }

    @Test
    public void mi26_aNewUserChoosesTwoJobsAndTheCompany() {
        // The seeded point values feed the hints checked below: perfect_info 50 is the total
        // offered while nothing is filled, and gs and zy give 10 each for a first company and a
        // first position.
        add("points", "perfect_info", "50", "avatar", "10", "gs", "10", "zy", "10", "introduction", "10", "sf", "10");
        add("identity", "identity_id", "1", "identity", "CEO", "sf", "3");
        add("identity", "identity_id", "2", "identity", "CTO", "sf", "3");
        add("identity", "identity_id", "3", "identity", "Engineer", "sf", "3");
        registered("13900000031", "secret1", "Zhao");
        Activity settings = launch(NewSettingActivity.class);
        Activity profile = profile(settings);
        // no identity yet: the points that filling it all in earns
        assertEquals("共可获得  +50积分", text(profile, R.id.tv_identity_empty_first));

        click(profile, R.id.ll_identity_empty);
        Activity identity = follow(profile);
        assertTrue(identity instanceof YourIdentityActivity);
        click(identity, R.id.ll_worker);
        Activity jobs = follow(identity);
        assertTrue(jobs instanceof SelectIdentityActivity);
        RecyclerView tags = jobs.findViewById(R.id.identity_list);
        // The three seeded identities must all be listed before any row is tapped.
        waitUntil(() -> count(tags) == 3);
        click(jobs, R.id.bt_save);
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());
        // Saving with nothing chosen gives a toast and sends no edit_sf request.
        assertNull(server.lastBody("user/user_login/edit_sf"));
        // Rows 1 and 2 count from zero over CEO, CTO and Engineer. The page later shows the chosen
        // two as "CTO Engineer".
        tap(row(tags, 1));
        tap(row(tags, 2));
        click(jobs, R.id.bt_save);
        waitUntil(jobs::isFinishing);

        // Back closes the page, so that profile(settings) opens a fresh one that reloads the
        // record.
        click(profile, R.id.base_back);
        Activity again = profile(settings);
        assertEquals("CTO Engineer", text(again, R.id.tv_identity));
        assertEquals("公司", text(again, R.id.tv_identity_company));
        assertEquals("编辑", text(again, R.id.tv_company));
        // The company is not filled in yet, so its first-fill hint offers the seeded 10 points.
        assertEquals("首次填写  +10积分", text(again, R.id.tv_first_company));
        click(again, R.id.ll_company);
        Activity company = follow(again);
        assertTrue(company instanceof ChangeInfosActivity);
        click(company, R.id.bt_save);
        // An empty company is refused with a toast, and the editor stays open for the second save.
        assertEquals("请至少输入一个字", ShadowToast.getTextOfLatestToast());
        ((EditText) company.findViewById(R.id.infos_et)).setText("Cynezo Labs");
        click(company, R.id.bt_save);
        waitUntil(company::isFinishing);

        click(again, R.id.base_back);
        Activity third = profile(settings);
        assertEquals("Cynezo Labs", text(third, R.id.tv_company));
        // Once the company is saved, its hint is empty, while the position hint still offers its
        // first-fill points.
        assertEquals("", text(third, R.id.tv_first_company));
        assertEquals("CTO Engineer", text(third, R.id.tv_identity));
        assertEquals("首次填写  +10积分", text(third, R.id.tv_first_posi));
    }

    /** Reached from 我的 → 积分 → ✎, the page of a user with no identity yet shows the row to choose one, not the rows of one. */
    @Test
    public void mi26_withoutAnIdentityThePageFromThePointsShowsOnlyTheRowToChooseOne() {
        add("points", "perfect_info", "50", "avatar", "10", "gs", "10", "zy", "10", "introduction", "10", "sf", "10");
        Activity main = registered("13900000032", "secret1", "Zhao");
        click(main, R.id.main_tab_me);
        // The me tab shows a new user's points as 0 once it has loaded.
        waitUntil(() -> findText(main, "积分 0") != null);
        // The fourth ll_myinfos view is the one expected to start MyGradeActivity.
        tap(views(main, R.id.ll_myinfos).get(3));
        Activity grade = follow(main);
        assertTrue(grade instanceof MyGradeActivity);
        click(grade, R.id.iv_write_person);
        Activity profile = follow(grade);
        assertTrue(profile instanceof MainPersonalActivity);
        waitUntil(() -> "Zhao".equals(text(profile, R.id.tv_nickname)));
        assertTrue(profile.findViewById(R.id.ll_identity_empty).isShown());
        // With no identity, the company, position and introduction rows must all be hidden.
        for (int row : new int[]{R.id.ll_company, R.id.ll_posi, R.id.ll_introduce}) {
            assertFalse(profile.findViewById(row).isShown());
        }
        click(profile, R.id.ll_identity_empty);
        Activity identity = follow(profile);
        assertTrue(identity instanceof YourIdentityActivity);
        // The identity screen is opened with identityFlag "0" when no identity has been chosen
        // yet.
        assertEquals("0", identity.getIntent().getStringExtra("identityFlag"));
    }
}
