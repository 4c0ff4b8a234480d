/*
 * Drives the app under Robolectric from the splash screen to the password screens, then checks
 * what the user sees and what the test server stored. Users and SMS codes are seeded with add.
 * Screens are reached by clicks and picked up with follow, and each network step is awaited with
 * waitUntil and then settle before it is asserted. In the recovery test the code must be sent and
 * copied into sms_codes before any code is typed, and the wrong code goes first so the two
 * reset_password requests can be counted. The settings test logs in as user 33 and keeps user 34
 * as a second account whose password must not change.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppStart;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newlogin.NewLoginActivity;
import com.cynezo.app.newlogin.SettingNewPswActivity;
import com.cynezo.app.newregister.ModifyPswActivity;
import com.cynezo.app.newregister.NewMsgSecurityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.smssdk.SMSSDK;

/**
 * UI3, MI4: recover a forgotten password by SMS code, from the login screen ("forgot password"), then log in with
 * the new one; a wrong code first. UI3: change my password in the settings, where the old one must be mine.
 */
public class ForgotPasswordJobTest extends MiscTestBase {

    /** The forgot-password screen as a user reaches it: splash, privacy consent, "log in", "forgot password". */
    private Activity forgotScreen() {
        Activity splash = launch(AppStart.class);
        // Advancing the main looper two seconds runs any work the splash screen posted with a
        // delay, before follow is asked for the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity start = follow(splash);
        // The privacy consent dialog is confirmed first; login_btn is clicked only after it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(start, R.id.login_btn);
        Activity login = follow(start);
        click(login, R.id.new_login_forget);
        Activity forgot = follow(login);
        assertTrue(forgot instanceof ModifyPswActivity);
        return forgot;
    }

    @Test
    public void ui3_resetAForgottenPasswordBySmsCodeAndLogIn() {
        String phone = "13700000031";
        // The password "forgotten" is the value the wrong-code step expects to survive and the
        // reset expects to replace.
        add("users", "id", 31, "userid", 31, "phone", phone, "password", "forgotten", "nickname", "Wu", "groupid", "1",
                "show_teacher", "0", "is_cmy", "0");
        Activity forgot = forgotScreen();
        ((EditText) forgot.findViewById(R.id.register_et)).setText(phone);
        click(forgot, R.id.next_btn);
        // the number is registered (1003): the SMS service sends a code and tells the server
        waitUntil(() -> SMSSDK.getSentCode("86", phone) != null);
        settle();
        // The code is read back from SMSSDK for country code 86 and stored in sms_codes only after
        // settle, so the server holds the code that was sent before any code is typed.
        add("sms_codes", "phone", phone, "code", SMSSDK.getSentCode("86", phone));
        Activity code = follow(forgot);
        assertTrue(code instanceof NewMsgSecurityActivity);
        // MI4: a wrong code keeps the user on the code step and changes nothing
        StringBuilder wrong = new StringBuilder();
        // Each digit is shifted up by one modulo 10, so every position differs from the sent code:
        // 4093 becomes 5104, and 9 wraps to 0.
        for (char c : SMSSDK.getSentCode("86", phone).toCharArray()) {
            wrong.append((char) ('0' + (c - '0' + 1) % 10));
        }
        ((EditText) code.findViewById(R.id.input_code_edit)).setText(wrong);
        // Typing the code, with no click, is what this wait expects to send the first
        // reset_password request.
        waitUntil(() -> server.lastBody("user/user_login/reset_password") != null);
        settle();
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        // No next started activity means the code screen did not move on.
        assertNull(org.robolectric.Shadows.shadowOf(code).getNextStartedActivity());
        assertEquals("forgotten", server.record("users", 31).get("password"));
        ((EditText) code.findViewById(R.id.input_code_edit)).setText(SMSSDK.getSentCode("86", phone));
        // Two bodies are expected, the wrong code's and this one's, so the count proves the right
        // code caused a fresh request.
        waitUntil(() -> server.bodies("user/user_login/reset_password").size() == 2);
        settle();
        assertEquals(SMSSDK.getSentCode("86", phone), server.lastBody("user/user_login/reset_password").get("sms_code"));

        Activity password = follow(code);
        assertTrue(password instanceof SettingNewPswActivity);
        ((EditText) password.findViewById(R.id.setpsw_et)).setText("renewed1");
        click(password, R.id.next_btn);
        // The new-password screen finishing marks the submit; the stored password is read right
        // after it.
        waitUntil(password::isFinishing);
        assertEquals("renewed1", server.record("users", 31).get("password"));

        Activity login = follow(password);
        assertTrue(login instanceof NewLoginActivity);
        ((EditText) login.findViewById(R.id.setpsw_et1)).setText(phone);
        ((EditText) login.findViewById(R.id.setpsw_et2)).setText("renewed1");
        click(login, R.id.login_btn);
        // This login can succeed only because the stored password became renewed1, and the uid
        // must then be 31.
        waitUntil(() -> AppContext.getInstance().isLogin());
        assertEquals(31, AppContext.getInstance().getLoginUid());
    }

    @Test
    public void ui3_changeThePasswordInTheSettingsWithTheOldOne() {
        add("users", "id", 34, "phone", "13800000034", "password", "other77", "nickname", "Xu");
        // User 33 is logged in; its tubiao list holds one type 6 entry, whose title the test finds
        // and taps on the Me tab.
        Activity main = loggedIn(33, "is_pass", "true",
                "tubiao", java.util.Collections.singletonList(rec("type", "6", "title", "设置", "img", "")));
        click(main, R.id.main_tab_me);
        waitUntil(() -> findText(main, "设置") != null);
        tap(findText(main, "设置"));
        Activity settings = follow(main);
        click(settings, R.id.rl_notification_settings);
        // The password screen is followed only after the is_set_password exchange has settled.
        waitUntil(() -> server.lastBody("user/user_login/is_set_password") != null);
        settle();
        Activity screen = follow(settings);
        // another user's password is no old password of mine
        for (String old : new String[]{"other77", "secret"}) {
            ((EditText) screen.findViewById(R.id.setpsw_et1)).setText(old);
            ((EditText) screen.findViewById(R.id.setpsw_et2)).setText("renewed3");
            ((EditText) screen.findViewById(R.id.setpsw_et3)).setText("renewed3");
            click(screen, R.id.finish);
            // Each round waits until the last reset_pwd body carries this round's old password
            // under the phone key, so the asserts read that round's reply.
            waitUntil(() -> server.lastBody("user/user_login/reset_pwd").get("phone").equals(old));
            settle();
            // Only the first round, other77, is checked inside the loop: user 34's password is
            // refused, user 33 keeps "secret" and the screen stays open.
            if (old.startsWith("other")) {
                assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
                assertEquals("secret", server.record("users", 33).get("password"));
                assertTrue(!screen.isFinishing());
            }
        }
        // The second round, "secret", is expected to finish the screen.
        waitUntil(screen::isFinishing);
        assertEquals("密码修改完成", ShadowToast.getTextOfLatestToast());
        assertEquals("renewed3", server.record("users", 33).get("password"));
        // User 34's record is unchanged, so the change reached only the logged-in user.
        assertEquals("other77", server.record("users", 34).get("password"));
    }

    @Test
    public void anUnregisteredNumberSendsNoCode() {
        Activity forgot = forgotScreen();
        ((EditText) forgot.findViewById(R.id.register_et)).setText("13700000032");
        click(forgot, R.id.next_btn);
        // The wait is on the toast text, not on a request, because no code is expected to go out.
        waitUntil(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SMSSDK.getSentCode("86", "13700000032"));
    }
}
