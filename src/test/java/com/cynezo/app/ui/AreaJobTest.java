package com.cynezo.app.ui;

import android.app.Activity;

import com.cynezo.app.R;

import com.cynezo.app.AppTestBase;

/** What the ui/origanzition/improve/advance job tests share: a logged-in user. */
public abstract class AreaJobTest extends AppTestBase {

    /** User 7 ("Li") logs in through the login screen; returns the main screen. */
    protected Activity loginUser() {
        add("users", "id", 7, "userid", 7, "phone", "13800000007", "password", "secret7", "nickname", "Li",
                "groupid", "1", "show_teacher", "0", "is_cmy", "0");
        return loginAs("13800000007", "secret7");
    }

    /** From the main screen's Me tab (whose tiles hold 我的研讨), My discussions, whose list_view lists the events. */
    protected Activity myDiscussions(Activity main) {
        click(main, R.id.main_tab_me);
        waitUntil(() -> findText(main, "我的研讨") != null);
        tap(findText(main, "我的研讨"));
        return follow(main);
    }
}
