/*
 * createLoadingDialog builds the panel in code, shows the dialog at once and returns it. The
 * caller keeps the dialog and later passes it to closeDialog. closeDialog dismisses it only while
 * it is showing, so a null or already closed dialog is ignored.
 */
package com.cynezo.app.newclassrooms.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading dialog: a spinner over a message, which the caller closes when the
 * request ends.
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        // Sizes are in dp: at density 3, the 16 dp padding is 48 px and the minimum width is 330
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.setMinimumWidth((int) (110 * density));

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        TextView tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setPadding(0, (int) (8 * density), 0, 0);
        tipText.setText(msg);
        layout.addView(tipText);

        Dialog loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // The back key can cancel the dialog, but a tap outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout);
        // Clears the window's default background, so only the rounded dark panel is visible.
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.show();
        return loadingDialog;
    }

    public static void closeDialog(Dialog mDialogUtils) {
        // The null check lets callers pass a field that was never set.
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }
}
