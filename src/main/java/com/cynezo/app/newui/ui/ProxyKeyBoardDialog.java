/*
 * Shows one shared dialog with a title and an input field, held in static fields. The next call
 * reuses it until a dismiss, or the window detaching, clears the reference. Each call rebinds both
 * buttons to the new callback. Neither button closes the dialog; the Sure button passes the
 * trimmed text on. The soft keyboard is requested once the dialog is showing.
 */
package com.cynezo.app.newui.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

/**
 * 带有输入框的dialog 可设置标题
 */
public class ProxyKeyBoardDialog {
    /**
     * The one live dialog and its views, shared by every call; a second call while it is live
     * reuses it.
     */
    private static Dialog    remindDialog;
    private static TextView   tv_cancel, tv_sure, titleView;
    private static EditText editDialogMessage;

    /**
     * 显示dialog
     *
     * @param context  context
     * @param title    title
     * @param message  输入框提示
     * @param callBack callBack
     */
    public static void showRemindDialog(final Context context, String title, String message, final DialogCallBack callBack) {
        // Title and hint are set only when the dialog is created, so a call that reuses a live
        // dialog keeps the earlier title and hint but still binds its own callback.
        if (remindDialog == null) {
            remindDialog = new Dialog(context);
            remindDialog.setContentView(R.layout.dialog_common_view_edittext_proxy);

            titleView = (TextView) remindDialog.findViewById(R.id.tv_dialog_title);
            tv_cancel = (TextView) remindDialog.findViewById(R.id.tv_cancel);
            tv_sure = (TextView) remindDialog.findViewById(R.id.tv_sure);
            editDialogMessage = (EditText) remindDialog.findViewById(R.id.edit_dialog_message);

            // Captured so the detach listener clears the statics only while they still belong to
            // this dialog and not to a newer one.
            final Dialog created = remindDialog;
            remindDialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The window is gone, e.g. its activity was destroyed without a dismiss.
                    if (remindDialog == created) {
                        remindDialog = null;
                        tv_cancel = null;
                        tv_sure = null;
                        titleView = null;
                        editDialogMessage = null;
                    }
                }
            });

            titleView.setText(title);
            if (!TextUtils.isEmpty(message)) {
                editDialogMessage.setHint(message);
            }
        }

        // Neither branch dismisses the dialog; the callback or hideRemindDialog has to close it.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        if (callBack != null)
                            callBack.clickCancel();
                        break;
                    case R.id.tv_sure:
                        if (callBack != null) {
                            String contentInfo = editDialogMessage.getText().toString().trim();
                            callBack.clickYes(contentInfo);
                        }
                        break;
                }
            }
        };

        tv_cancel.setOnClickListener(clickListener);
        tv_sure.setOnClickListener(clickListener);

        // Clearing the reference makes the next call build a fresh dialog with its own context and
        // title; the view fields are overwritten at that point.
        remindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                remindDialog = null;
            }
        });
        remindDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Requested once the dialog is showing, so the field is in a visible window.
                inputManager.showSoftInput(editDialogMessage, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        remindDialog.show();
    }

    /**
     * 隐藏提示弹框
     */
    public static void hideRemindDialog() {
        // Does nothing when no dialog is live; dismiss then triggers the listener that clears the
        // reference.
        if (remindDialog != null)
            remindDialog.dismiss();
    }

    public interface DialogCallBack {
        public void clickCancel();

        public void clickYes(String editText);
    }
}
