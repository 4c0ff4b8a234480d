/*
 * Drives phone registration against the stub server through the register screen, the SMS code
 * screen and the steps after it. The first test checks what the register and login requests sent,
 * the login uid, and the main screen. The second checks that a wrong code shows an error and
 * creates no user. The third checks that a number the SMS service refused, followed by a valid
 * one, leads to a single code screen.
 */
package com.cynezo.app.newregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppContext;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newregister.util.Base64Util;
import com.cynezo.app.ui.MainActivity;

import org.junit.Test;

import java.util.Map;

import cn.smssdk.SMSSDK;

/** MI3: register by phone: verify the number, enter the SMS code, set a password and a nickname, start logged in. */
public class RegisterJobTest extends MiscTestBase {

    @Test
    public void mi3_registerWithCodePasswordAndNickname() {
        String phone = "13900000001";
        // the new account logs in with the password it was given and starts on the main screen
        Activity main = registered(phone, "secret1", "Zhao");
        Map<String, Object> sent = server.lastBody("v2/user_login/register");
        assertEquals(phone, sent.get("phone"));
        assertEquals("Zhao", sent.get("nickname"));
        // The register request sends the password Base64-encoded, while the login request right
        // after sends it plain.
        assertEquals("secret1", Base64Util.decodeBase64((String) sent.get("password")));
        assertEquals("secret1", server.lastBody("user/user_login/login").get("password"));
        // The logged-in uid is the id the server gave the one new user record.
        assertEquals(server.records("users").get(0).get("id"), AppContext.getInstance().getLoginUid());
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void aWrongCodeStaysAndAsksAgain() {
        String phone = "13900000002";
        Activity code = codeScreen(phone);
        // Chooses a code that differs from the one actually sent: "0000", or "1111" when the real
        // code is "0000".
        String wrong = SMSSDK.getSentCode("86", phone).equals("0000") ? "1111" : "0000";
        ((EditText) code.findViewById(R.id.input_code_edit)).setText(wrong);
        waitUntil(() -> server.lastBody("user/user_login/register") != null);
        settle();
        assertEquals("短信验证码输入错误请重新输入", ((android.widget.TextView) code.findViewById(R.id.errotv)).getText().toString());
        // The server holds no user record after the wrong code.
        assertEquals(0, server.records("users").size());
    }

    @Test
    public void aNumberTheSmsServiceRefusedThenTheRightOneOpensOneCodeScreen() {
        Activity register = registerScreen();
        EditText number = (EditText) register.findViewById(R.id.register_et);
        // A number the SMS service refuses; it produces exactly one phone_verify request before
        // the number is corrected.
        number.setText("23900000003");
        click(register, R.id.register_btn);
        waitUntil(() -> server.bodies("user/user_login/phone_verify").size() == 1);
        settle();
        number.setText("13900000003");
        click(register, R.id.register_btn);
        waitUntil(() -> SMSSDK.getSentCode("86", "13900000003") != null);
        settle();
        assertTrue(follow(register) instanceof NewMsgSecurityActivity);
        // Nothing else is queued after the code screen, so the refused number did not start a
        // second code screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
