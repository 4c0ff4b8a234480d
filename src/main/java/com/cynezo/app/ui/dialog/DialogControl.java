/*
 * Contract to show a progress wait dialog with default, resource or string text, and to hide it
 * again.
 */
package com.cynezo.app.ui.dialog;

import android.app.ProgressDialog;

public interface DialogControl {
    ProgressDialog showWaitDialog();

    ProgressDialog showWaitDialog(int resid);

    ProgressDialog showWaitDialog(String text);

    void hideWaitDialog();
}
