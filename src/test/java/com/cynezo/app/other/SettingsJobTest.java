package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newlogin.NewLoginActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** O16: from the settings, send feedback, then log out to the login screen. */
public class SettingsJobTest extends AppTestBase {

    @Test
    public void o16_feedbackIsSentAndLogOutEndsTheSession() {
        JobSteps.user(server);
        JobSteps.login();
        final Activity settings = launch(NewSettingActivity.class);

        click(settings, R.id.rl__feeedback_settings);
        final Activity feedback = follow(settings);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The search is great");
        click(feedback, R.id.new_feed_btn);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("The search is great", server.records("feedback").get(0).get("content"));

        click(settings, R.id.setting_logout);
        assertFalse(AppContext.getInstance().isLogin());
        Intent login = JobSteps.started(settings);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        waitUntil(() -> server.lastBody("user/user_login/getui") != null);
        assertEquals("clear", server.lastBody("user/user_login/getui").get("client_id"));
        assertEquals("7", server.lastBody("user/user_login/getui").get("userid"));
    }
}
