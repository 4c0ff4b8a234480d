/*
 * Stand-in for the hyphenate EaseUI kit: the base activity of the EaseUI screens (keyboard hiding
 * and the title bar's back button).
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class EaseBaseActivity extends FragmentActivity {

    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void back(View view) {
        finish();
    }
}
