/*
 * Keeps one static ProgressDialog for the whole app. showProgressDialog first dismisses any dialog
 * still open, then shows a new one unless the context cannot host it. dismisDialog closes the
 * dialog and clears the field, so a second call does nothing.
 */
package com.cynezo.app.newlogin.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One app-wide progress dialog for the login and register screens: showing a new one closes the
 * one still open.
 */
public class ProgressDialogShowUtil {

    /**
     * Static, so a dialog shown from one screen can be closed from another; it holds that screen's
     * context until dismissed.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        dismisDialog();
        // A finishing activity cannot show a new window, so nothing is shown. The old dialog was
        // already closed above.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void dismisDialog() {
        if (progressDialog != null) {
            // Exceptions from dismiss, such as when the dialog's window has already gone, are
            // printed and ignored.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss failed, so the next call starts fresh.
            progressDialog = null;
        }
    }
}
