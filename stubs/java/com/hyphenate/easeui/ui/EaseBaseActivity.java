/*
 * Stand-in for the hyphenate EaseUI kit: the base activity of the EaseUI screens (the title bar's
 * back button).
 */
package com.hyphenate.easeui.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class EaseBaseActivity extends FragmentActivity {

    public void back(View view) {
        finish();
    }
}
