/*
 * Drives SMS-code login through the app's screens against the stub server. loginScreen goes from
 * the splash through the privacy dialog to the login activity. codeTab switches to the code tab
 * and returns its fragment's view. enterCode types the phone, reads the code the SMS service
 * recorded and taps login. Each test first seeds the users table with add, then checks the app's
 * login state and the screen the login activity started next. The three cases cover a known phone,
 * an unknown phone that goes on to nickname setup, and a wrong code.
 */
package com.cynezo.app.newlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppStart;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newlogin.fragment.NewLoginWithMsgCodeFragment;
import com.cynezo.app.newregister.SettingNickNameActivity;
import com.cynezo.app.ui.MainActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.smssdk.SMSSDK;

/** MI2: log in with the phone and an SMS code; the same step logs in to IM. */
public class SmsLoginJobTest extends MiscTestBase {

    /**
     * Clicks the code tab first so its fragment is attached, then returns the view of the first
     * NewLoginWithMsgCodeFragment among the manager's fragments; the phone field, code field and
     * login button are all looked up under that view.
     */
    private View codeTab(NewLoginActivity login) {
        click(login, R.id.new_login_tab_code);
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewLoginWithMsgCodeFragment) {
                return f.getView();
            }
        }
        // Reached when none of the attached fragments is the code fragment; the test fails here
        // with a clear message instead of going on with a null view.
        throw new AssertionError("no code fragment");
    }

    /** Asks for a code for the phone; the SMS service tells the server the code it sent. */
    private void enterCode(View tab, String phone) {
        ((EditText) tab.findViewById(R.id.setpsw_et1)).setText(phone);
        tap(tab.findViewById(R.id.getMsgCodeTv));
        // The sent code appears only after the tap's request goes through, so the test polls for
        // it instead of reading it straight after the tap.
        waitUntil(() -> SMSSDK.getSentCode("86", phone) != null);
        String code = SMSSDK.getSentCode("86", phone);
        // Stores the phone/code pair in the server's sms_codes table, which is the step the method
        // comment describes as the SMS service telling the server.
        add("sms_codes", "phone", phone, "code", code);
        ((EditText) tab.findViewById(R.id.setpsw_et2)).setText(code);
        tap(tab.findViewById(R.id.login_btn));
    }

    /** The login screen as a user reaches it: splash, privacy consent, "log in". */
    private NewLoginActivity loginScreen() {
        Activity splash = launch(AppStart.class);
        // Runs the main looper two seconds ahead so that work the splash posts with a delay runs
        // before its next screen is followed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity start = follow(splash);
        // The latest shown dialog is the privacy consent; it is confirmed before the start
        // screen's login button is clicked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(start, R.id.login_btn);
        return (NewLoginActivity) follow(start);
    }

    @Test
    public void mi2_smsCodeLogsInToTheAppAndToIm() {
        // User 9 has this phone, so the code login resolves to an existing account; the uid and IM
        // user assertions below both expect 9.
        add("users", "id", 9, "userid", 9, "phone", "13800000009", "nickname", "Wu", "groupid", "1");
        NewLoginActivity login = loginScreen();
        enterCode(codeTab(login), "13800000009");
        // Waits for the login flag and for the userinfos_new request together, so the assertions
        // below see the state after that request was sent.
        waitUntil(() -> AppContext.getInstance().isLogin() && server.lastBody("user/user_login/userinfos_new") != null);
        settle();
        assertEquals(9, AppContext.getInstance().getLoginUid());
        // The IM client's current user is the uid as a string, which shows that the same login
        // also signed in to IM.
        assertEquals("9", EMClient.getInstance().getCurrentUser());
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void aFirstSmsLoginGoesOnToSetANicknameAndSignsTheNewUserIn() {
        // The only seeded user, 12, has a different phone, so 13800000010 has no account here.
        add("users", "id", 12, "phone", "13800000012", "nickname", "Qian");
        NewLoginActivity login = loginScreen();
        enterCode(codeTab(login), "13800000010");
        waitUntil(() -> server.lastBody("user/user_login/sms_verify") != null);
        settle();
        Activity next = follow(login);
        assertTrue(next instanceof SettingNickNameActivity);
        assertEquals("13800000010", next.getIntent().getStringExtra("phone"));
        // After verification only, the app is still logged out; the login happens once a nickname
        // is saved.
        assertTrue(!AppContext.getInstance().isLogin());

        ((EditText) next.findViewById(R.id.nickname_et)).setText("Zhen");
        click(next, R.id.hasok_btn);
        waitUntil(() -> server.lastBody("user/user_login/userinfo") != null);
        settle();
        // The new account is server record 13, one past the seeded 12, and it carries the nickname
        // entered on this screen.
        assertEquals("Zhen", server.record("users", 13).get("nickname"));
        assertEquals(13, AppContext.getInstance().getLoginUid());
        assertTrue(follow(next) instanceof MainActivity);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStaysLoggedOut() {
        // No code is requested for this phone and no sms_codes row is added, so the typed "0000"
        // is expected to be rejected.
        add("users", "id", 11, "phone", "13800000011");
        NewLoginActivity login = loginScreen();
        View tab = codeTab(login);
        ((EditText) tab.findViewById(R.id.setpsw_et1)).setText("13800000011");
        ((EditText) tab.findViewById(R.id.setpsw_et2)).setText("0000");
        tap(tab.findViewById(R.id.login_btn));
        waitUntil(() -> server.lastBody("user/user_login/sms_verify") != null);
        settle();
        // The toast shows the message text the server returned for the failed sms_verify call.
        assertEquals("wrong verification code", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!AppContext.getInstance().isLogin());
    }
}
