/*
 * Runs the launch and login flows under Robolectric and checks which screen is reached and the
 * login state held by AppContext. The helpers build on each other: startApp idles past the splash
 * and returns the next screen, and loginScreenAfterConsent also confirms the consent dialog and
 * clicks through to the login form. The tests then type into setpsw_et1 and setpsw_et2, click, and
 * wait on AppContext or on a toast.
 */
package com.cynezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.cynezo.app.AppContext;
import com.cynezo.app.AppStart;
import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newlogin.NewLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** UI1: arrive at the app, log in, or browse as a guest; a restart after login goes straight to the main screen. */
public class LoginJobTest extends AppTestBase {

    private Activity startApp() {
        Activity splash = launch(AppStart.class);
        // Two seconds of main-looper time lets the splash screen's posted work run before follow
        // reads the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return follow(splash);
    }

    private Activity loginScreenAfterConsent() {
        Activity login = startApp();
        assertTrue(login instanceof LoginActivity);
        // The consent dialog is expected on the first screen and must be confirmed before
        // login_btn is clicked.
        Dialog consent = ShadowDialog.getLatestDialog();
        tap(consent.findViewById(R.id.tv_confirm));
        click(login, R.id.login_btn);
        return follow(login);
    }

    @Test
    public void ui1_logInWithPhoneAndPasswordOpensTheMainTabs() {
        // User 7 with password secret7 is the account the form logs into; the uid asserted later
        // is this id.
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li", "groupid", "1",
                "show_teacher", "0", "is_cmy", "0");
        Activity login = loginScreenAfterConsent();
        assertTrue(login instanceof NewLoginActivity);
        ((EditText) login.findViewById(R.id.setpsw_et1)).setText("13800000007");
        ((EditText) login.findViewById(R.id.setpsw_et2)).setText("secret7");
        click(login, R.id.login_btn);
        waitUntil(() -> AppContext.getInstance().isLogin());
        // The phone in the login body shows that the form field reached the request.
        assertEquals("13800000007", server.lastBody("user/user_login/login").get("phone"));
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        assertEquals(7, AppContext.getInstance().getLoginUid());

        // a restart after login goes straight to the main screen
        main.finish();
        // Launching again without logging out must land on MainActivity.
        assertTrue(startApp() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        add("users", "id", 8, "phone", "13800000008", "password", "secret8");
        Activity login = loginScreenAfterConsent();
        ((EditText) login.findViewById(R.id.setpsw_et1)).setText("13800000008");
        ((EditText) login.findViewById(R.id.setpsw_et2)).setText("wrong-password");
        click(login, R.id.login_btn);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // Only non-empty text is required, so any message the server returns passes.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(AppContext.getInstance().isLogin());
        // No started activity means the login screen stayed.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void skipOpensTheMainScreenAsAGuest() {
        Activity login = startApp();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // login_text, not login_btn, enters without an account, so isLogin stays false.
        click(login, R.id.login_text);
        assertTrue(follow(login) instanceof MainActivity);
        assertFalse(AppContext.getInstance().isLogin());
    }
}
