package com.cynezo.app;

import android.app.Activity;

import com.cynezo.app.util.SpUtils;

import org.junit.After;

/**
 * What the misc-area job tests share beyond AppTestBase: more of the process-wide state that a new start of the
 * app has fresh, and a logged-in user who accepted the privacy notice on an earlier start.
 */
public abstract class MiscTestBase extends AppTestBase {

    private static final String[] MORE_PROCESS_STATE = {
            "com.cynezo.app.AppConfig#appConfig",
    };

    @After
    public void freshProcessState() throws ReflectiveOperationException {
        for (String state : MORE_PROCESS_STATE) {
            String[] parts = state.split("#");
            java.lang.reflect.Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        com.cynezo.app.newlogin.fragment.NewLoginWithMsgCodeFragment.sending = false;
    }

    /** The privacy notice was accepted on an earlier start: the services it gates are up. */
    public static void consented() {
        SpUtils.saveBoolean(context(), "isShowSecretDialog", false);
        AppContext.getInstance().initMobAndHXin();
    }

    /** A user (id, phone 138000000nn, password "secret") who accepted the notice earlier, logged in; the main screen. */
    protected Activity loggedIn(int id, Object... fields) {
        String phone = String.format("138%08d", id);
        Object[] base = {"id", id, "userid", id, "phone", phone, "password", "secret", "nickname", "User" + id,
                "groupid", "1", "show_teacher", "0", "is_cmy", "0"};
        Object[] all = new Object[base.length + fields.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(fields, 0, all, base.length, fields.length);
        add("users", all);
        consented();
        return loginAs(phone, "secret");
    }
}
