package com.cynezo.app.usersign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.other.ApplyCIOActivity;
import com.cynezo.app.other.NewSettingActivity;
import com.cynezo.app.usersign.SfrzFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** MI25: as an admin: review the identity applications and approve one. */
public class IdentityReviewJobTest extends MiscTestBase {

    /** The review screen, from Settings, once its expert and CIO pages have their lists. */
    private static Activity review(Activity settings) {
        click(settings, R.id.rl_sfsh);
        Activity review = follow(settings);
        assertTrue(review instanceof SfshActivity);
        waitUntil(() -> count(page(review, "1")) >= 0 && count(page(review, "2")) >= 0);
        return review;
    }

    /** The list of the review screen's page of the type: 1 expert, 2 CIO, 3 teacher. */
    private static RecyclerView page(Activity review, String type) {
        for (Fragment f : ((FragmentActivity) review).getSupportFragmentManager().getFragments()) {
            if (f instanceof SfrzFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    /**
     * Qin applies to be a CIO on the form that the CIO chooser opens with her proof photo (sent once without the
     * position: nothing goes); the admin finds the application under CIO, opens it and passes it; the review screen,
     * opened again, no longer lists it, and Qin's Me tab shows her a CIO.
     */
    @Test
    public void mi25_approveACioApplicationMadeInTheApp() {
        add("cio_tag", "id", "4", "tagName", "Retail");
        loggedIn(300, "groupid", "2", "tubiao", new ArrayList<>());
        Intent form = new Intent(context(), ApplyCIOActivity.class)
                .putStringArrayListExtra("ResultUrl", new ArrayList<>(Arrays.asList("card")))
                .putStringArrayListExtra("ResultUrlKey", new ArrayList<>(Arrays.asList(server.url() + "card300")));
        Activity apply = launch(form, ApplyCIOActivity.class);
        click(apply, R.id.line_industry);
        Intent tags = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(tags, 2,
                new Intent().putIntegerArrayListExtra("seleTag", new ArrayList<>(Arrays.asList(4))));
        ((EditText) apply.findViewById(R.id.et_user_name)).setText("Qin");
        ((EditText) apply.findViewById(R.id.et_company_name)).setText("ACME");
        click(apply, R.id.bt_confirm);
        assertEquals("职务不可为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("user/expert/apply_cio_my"));
        ((EditText) apply.findViewById(R.id.et_position)).setText("CIO");
        click(apply, R.id.bt_confirm);
        waitUntil(apply::isFinishing);

        loggedIn(191, "groupid", "5");
        Activity settings = launch(NewSettingActivity.class);
        Activity review = review(settings);
        tap(findText(review, "CIO"));
        RecyclerView cio = page(review, "2");
        waitUntil(() -> count(cio) == 1);
        showFrame(review); // the pager slides to the page
        assertEquals(0, count(page(review, "1")));
        assertNotNull(findText(cio, "ACME CIO"));
        assertNotNull(findText(cio, "手机号: 13800000300"));
        tap(findText(cio, "Qin"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the review opens over the list
        assertEquals("审核CIO", text(review, R.id.titletv));
        assertEquals("Retail", text(review, R.id.hy_tv2));
        click(review, R.id.tg_rl);
        waitUntil(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(cio));

        review.finish();
        Activity again = review(settings);
        waitUntil(() -> server.bodies("v2/share/zj_pass").size() >= 6);
        settle();
        assertEquals(0, count(page(again, "2")));

        // Qin, logged in again, is a CIO on her Me tab: the badge, and no more apply row
        Activity me = loginAs("13800000300", "secret");
        settle();
        int asked = server.bodies("user/user_login/userinfos").size();
        click(me, R.id.main_tab_me);
        waitUntil(() -> server.bodies("user/user_login/userinfos").size() > asked);
        settle();
        assertEquals(View.GONE, me.findViewById(R.id.myinfos_apply).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.myinfos_position).getVisibility());
        assertEquals(R.drawable.certification_cio_white, image((ImageView) me.findViewById(R.id.myinfos_position)));
    }
}
