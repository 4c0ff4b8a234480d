package com.cynezo.app.ui;

import android.app.Activity;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.robolectric.shadows.ShadowDialog;

/** What the ui/origanzition/improve/advance job tests share: a user who agreed to the privacy terms and logged in. */
public abstract class AreaJobTest extends AppTestBase {

    /** User 7 ("Li"); the privacy consent on the login screen comes first, as on a first run. */
    protected Activity loginUser() {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0");
        launch(LoginActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return loginAs("13800000007", "secret7");
    }
}
