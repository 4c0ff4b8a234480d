/*
 * Reaches the password screens from Settings as logged-in user 21, whose is_pass flag decides
 * which screen opens. The tests then check a completed change and a refused one against the test
 * server.
 */
package com.cynezo.app.newlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.other.NewSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MI4: change the password from Settings. */
public class PasswordSettingJobTest extends MiscTestBase {

    private Activity passwordScreen(String isPass) {
        // is_pass is stored as text: "true" leads to the change screen and "false" to the set
        // screen.
        loggedIn(21, "is_pass", isPass);
        Activity settings = launch(NewSettingActivity.class);
        click(settings, R.id.rl_notification_settings);
        // Tapping the settings row first asks the server whether a password is set. Waiting for
        // that request and settling lets the answer start the right screen before follow reads it.
        waitUntil(() -> server.lastBody("user/user_login/is_set_password") != null);
        settle();
        return follow(settings);
    }

    @Test
    public void mi4_changeThePasswordFromSettings() {
        Activity screen = passwordScreen("true");
        assertTrue(screen instanceof PswSettingHasPswActivity);
        ((EditText) screen.findViewById(R.id.setpsw_et1)).setText("secret");
        ((EditText) screen.findViewById(R.id.setpsw_et2)).setText("newsecret");
        ((EditText) screen.findViewById(R.id.setpsw_et3)).setText("newsecret");
        click(screen, R.id.finish);
        waitUntil(screen::isFinishing);
        assertEquals("密码修改完成", ShadowToast.getTextOfLatestToast());
        // The new password ends up on user 21's record.
        assertEquals("newsecret", server.record("users", 21).get("password"));
    }

    @Test
    public void aUserWithoutPasswordGetsTheSetPasswordScreen() {
        assertTrue(passwordScreen("false") instanceof PswSettingNoHasPswActivity);
    }

    @Test
    public void mismatchedNewPasswordsSendNothing() {
        Activity screen = passwordScreen("true");
        ((EditText) screen.findViewById(R.id.setpsw_et1)).setText("secret");
        ((EditText) screen.findViewById(R.id.setpsw_et2)).setText("newsecret");
        ((EditText) screen.findViewById(R.id.setpsw_et3)).setText("other99");
        // Mismatched new passwords stop at a toast.
        click(screen, R.id.finish);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // No reset request reaches the server.
        assertEquals(null, server.lastBody("user/user_login/reset_pwd"));
    }
}
