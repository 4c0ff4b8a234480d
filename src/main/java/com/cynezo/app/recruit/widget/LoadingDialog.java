/*
 * Builds the dialog entirely in code, a spinner above a white message on a translucent black
 * panel, and keeps it in one static field. Because the field is static, any caller can close the
 * dialog without holding a reference to it.
 */
package com.cynezo.app.recruit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one "loading" dialog of the app: a spinner with a message. Showing it again replaces the
 * dialog that is open; cancelDialogForLoading closes it.
 */
public class LoadingDialog {

    /**
     * Holds the Activity-bound dialog after a show call and is set back to null on cancel, so a
     * second cancel call does nothing.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, "加载中...", true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Closing first means the static field never loses track of a dialog still on screen.
        cancelDialogForLoading();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 20 dp in pixels: at density 2.0, pad is 40 px, and the message gets half of it, 20 px,
        // as its top gap.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.parseColor("#CC000000"));
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        content.addView(text);

        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(content);
        if (mLoadingDialog.getWindow() != null) {
            // A transparent window background means only the black panel shows, not the default
            // dialog frame.
            mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
            }
            // Cleared even when the dialog was already dismissed, so a stale, hidden dialog is
            // never cancelled later.
            mLoadingDialog = null;
        }
    }
}
