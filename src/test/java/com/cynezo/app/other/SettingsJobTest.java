/*
 * Drives NewSettingActivity for a logged-in user after the fake server has been seeded with an
 * agent record. Four rows are checked to start their screens; the rate row opens a view intent,
 * the notification row sends a request and the cache row empties the cache. The agent row's
 * passphrase dialog, filled through passphrase, refuses a wrong word and starts the agent page for
 * the right one. The logoff dialog is only shown and dismissed. Feedback is then sent and saved.
 * Last, logout ends the session, opens the login screen and reports a cleared push client to the
 * server.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newlogin.NewLoginActivity;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.newui.activity.ProxyWebShareActivity;
import com.cynezo.app.personal.MainPersonalActivity;
import com.cynezo.app.ui.VersionUpdateActivity;
import com.cynezo.app.usersign.activity.SfshActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O16: from the settings, open the agent page with its passphrase, send feedback, then log out to the login screen. */
public class SettingsJobTest extends AppTestBase {

    @Test
    public void o16_feedbackIsSentAndLogOutEndsTheSession() {
        JobSteps.user(server);
        // The three "1" flags come with the passphrase that the dialog must match, and with the
        // url that the agent page is expected to receive.
        add("agent", "is_show", "1", "is_approval", "1", "is_verify", "1", "title", "代理", "word", "cio2024",
                "url", "http://agent.example/share");
        JobSteps.login();
        final Activity settings = launch(NewSettingActivity.class);

        // every row of the screen takes a finger's tap
        int[] rows = {R.id.version_update, R.id.personal_data, R.id.rl_ques_settings, R.id.rl_sfsh};
        // opened[i] is the screen expected from rows[i], so the two arrays must stay in the same
        // order.
        Class<?>[] opened = {VersionUpdateActivity.class, MainPersonalActivity.class, OtherQuesActivity.class, SfshActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(settings.findViewById(rows[i]));
            assertEquals(opened[i].getName(), JobSteps.started(settings).getComponent().getClassName());
        }
        tap(settings.findViewById(R.id.comment_point));
        assertEquals(Intent.ACTION_VIEW, JobSteps.started(settings).getAction());
        tap(settings.findViewById(R.id.rl_notification_settings));
        // The notification row's only visible effect is its is_set_password request, so the test
        // waits for that request.
        waitUntil(() -> server.lastBody("user/user_login/is_set_password") != null);
        tap(settings.findViewById(R.id.rl_clean_cache));
        // After the cache is cleared, the size label must read 0KB.
        assertEquals("0KB", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());
        tap(settings.findViewById(R.id.give_grade));
        // the agent page asks for its passphrase: a wrong one is refused, the right one opens the page
        waitUntil(() -> settings.findViewById(R.id.rl_proxy).getVisibility() == View.VISIBLE);
        passphrase(settings, "guess");
        waitUntil(() -> "wrong word".equals(JobSteps.toast()));
        // A wrong word only shows a toast and starts nothing.
        assertNull(JobSteps.started(settings));
        passphrase(settings, "cio2024");
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent agent = JobSteps.started(settings);
        assertEquals(ProxyWebShareActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals("http://agent.example/share", agent.getStringExtra("url"));
        tap(settings.findViewById(R.id.rl_logoff));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The logoff dialog is only dismissed here, so the session stays alive for the feedback
        // and logout steps below.
        ShadowDialog.getLatestDialog().dismiss();

        tap(settings.findViewById(R.id.rl__feeedback_settings));
        final Activity feedback = follow(settings);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The search is great");
        click(feedback, R.id.new_feed_btn);
        waitUntil(feedback::isFinishing);
        // The success toast is checked, and the first feedback record on the server must hold the
        // typed text.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("The search is great", server.records("feedback").get(0).get("content"));

        tap(settings.findViewById(R.id.setting_logout));
        // The login flag is already cleared when the tap returns, before any check of the started
        // intent.
        assertFalse(AppContext.getInstance().isLogin());
        Intent login = JobSteps.started(settings);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        waitUntil(() -> server.lastBody("user/user_login/getui") != null);
        // The getui request reports client_id "clear" for the logged-in user, whose id is 7 here.
        assertEquals("clear", server.lastBody("user/user_login/getui").get("client_id"));
        assertEquals("7", server.lastBody("user/user_login/getui").get("userid"));
    }

    /** The agent row tapped and the word typed into the passphrase box that it opens. */
    private static void passphrase(Activity settings, String word) {
        tap(settings.findViewById(R.id.rl_proxy));
        // Each call opens a new dialog, so the latest dialog is the one this tap just opened.
        Dialog box = ShadowDialog.getLatestDialog();
        EditText field = (EditText) box.findViewById(R.id.edit_dialog_message);
        // the box is as wide as the other dialogs (300dp), so that the typed word can be read
        float dp = settings.getResources().getDisplayMetrics().density;
        // The width in pixels is compared with 300dp scaled by density; at density 1.5, for
        // example, the field needs at least 450 px.
        assertTrue("box " + field.getWidth() + "px", field.getWidth() >= 300 * dp);
        field.setText(word);
        tap(box.findViewById(R.id.tv_sure));
    }
}
