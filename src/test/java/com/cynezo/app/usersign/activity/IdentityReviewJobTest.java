package com.cynezo.app.usersign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.other.NewSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** MI25: as an admin: review the identity applications and approve one. */
public class IdentityReviewJobTest extends MiscTestBase {

    @Test
    public void mi25_approveAnExpertApplication() {
        loggedIn(191, "groupid", "5");
        add("zj_pass", "type", "1", "userid", "300", "username", "Qin", "avatar", "", "telephone", "13900000300",
                "gs", "ACME", "zy", "CTO", "tag_name", "Cloud", "introduction", "20 years", "apply_time", "1700000000",
                "image_arr", Collections.emptyList());
        add("zj_pass", "type", "2", "userid", "301", "username", "Other", "telephone", "1", "gs", "B", "zy", "C",
                "apply_time", "1700000000", "image_arr", Collections.emptyList());
        Activity settings = launch(NewSettingActivity.class);
        click(settings, R.id.rl_sfsh);
        Activity review = follow(settings);
        assertTrue(review instanceof SfshActivity);
        waitUntil(() -> server.bodies("v2/share/zj_pass").size() >= 3);
        settle();
        assertTrue(findText(review, "Qin") != null);
        tap(views(review, R.id.item).get(0));
        settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        click(review, R.id.tg_rl);
        waitUntil(() -> server.lastBody("v2/share/pass") != null);
        settle();
        Map<String, Object> decided = server.record("zj_pass", 1);
        assertEquals("1", decided.get("is_pass"));
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) views(review, R.id.rv).get(0)).getAdapter().getItemCount());
    }
}
