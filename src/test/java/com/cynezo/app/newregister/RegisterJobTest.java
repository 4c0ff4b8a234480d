package com.cynezo.app.newregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppStart;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newregister.util.Base64Util;
import com.cynezo.app.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.smssdk.SMSSDK;

/** MI3: register by phone: verify the number, enter the SMS code, set a password and a nickname, start logged in. */
public class RegisterJobTest extends MiscTestBase {

    /** The register screen as a user reaches it: splash, privacy consent, "register". */
    private Activity registerScreen() {
        Activity splash = launch(AppStart.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity start = follow(splash);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(start, R.id.register_btn);
        return follow(start);
    }

    /** Types the phone, asks for the code; the SMS service tells the server the code it sent. */
    private Activity codeScreen(String phone) {
        Activity register = registerScreen();
        assertTrue(register instanceof NewRegisterActivity);
        ((EditText) register.findViewById(R.id.register_et)).setText(phone);
        click(register, R.id.register_btn);
        waitUntil(() -> SMSSDK.getSentCode("86", phone) != null);
        settle();
        add("sms_codes", "phone", phone, "code", SMSSDK.getSentCode("86", phone));
        Activity code = follow(register);
        assertTrue(code instanceof NewMsgSecurityActivity);
        return code;
    }

    @Test
    public void mi3_registerWithCodePasswordAndNickname() {
        String phone = "13900000001";
        Activity code = codeScreen(phone);
        ((EditText) code.findViewById(R.id.input_code_edit)).setText(SMSSDK.getSentCode("86", phone));
        waitUntil(() -> server.lastBody("user/user_login/register") != null);
        settle();
        Activity password = follow(code);
        assertTrue(password instanceof SettingPasswordActivity);
        ((EditText) password.findViewById(R.id.setpsw_et)).setText("secret1");
        click(password, R.id.next_btn);
        Activity nickname = follow(password);
        assertTrue(nickname instanceof SettingNickNameActivity);
        ((EditText) nickname.findViewById(R.id.nickname_et)).setText("Zhao");
        click(nickname, R.id.hasok_btn);
        // the new account logs in with the password it was given and starts on the main screen
        waitUntil(() -> AppContext.getInstance().isLogin() && shadowOf(nickname).peekNextStartedActivity() != null);
        Map<String, Object> sent = server.lastBody("v2/user_login/register");
        assertEquals(phone, sent.get("phone"));
        assertEquals("Zhao", sent.get("nickname"));
        assertEquals("secret1", Base64Util.decodeBase64((String) sent.get("password")));
        assertEquals("secret1", server.lastBody("user/user_login/login").get("password"));
        assertEquals(server.records("users").get(0).get("id"), AppContext.getInstance().getLoginUid());
        assertTrue(follow(nickname) instanceof MainActivity);
    }

    @Test
    public void aWrongCodeStaysAndAsksAgain() {
        String phone = "13900000002";
        Activity code = codeScreen(phone);
        String wrong = SMSSDK.getSentCode("86", phone).equals("0000") ? "1111" : "0000";
        ((EditText) code.findViewById(R.id.input_code_edit)).setText(wrong);
        waitUntil(() -> server.lastBody("user/user_login/register") != null);
        settle();
        assertEquals("短信验证码输入错误请重新输入", ((android.widget.TextView) code.findViewById(R.id.errotv)).getText().toString());
        assertEquals(0, server.records("users").size());
    }
}
