/*
 * Shows a text-entry dialog with a title, optional prefilled text and cancel and confirm buttons,
 * and reports clicks to a DialogCallBack. The dialog, its views and the context it was built with
 * sit in static fields shared by all callers. Each call builds the dialog when needed, then
 * rebinds click, dismiss and show listeners and shows it; dismissal clears the dialog and context
 * so the next call builds afresh.
 */
package com.cynezo.app.usersign.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.util.TDevice;

public class SignKeyBoardDialog {

    private static Dialog remindDialog;
    private static Context dialogContext;
    private static TextView tv_cancel;
    private static TextView titleView;
    private static EditText editDialogMessage;
    private static TextView tv_sure;

    public static void showRemindDialog(final Context context, String title, final String message, final DialogCallBack callBack) {
        // Views, title and prefill are set only when no dialog exists or the context has changed.
        // A repeated call while one is open ignores the new title and message but rebinds the callback.
        if (remindDialog == null || dialogContext != context) {

            remindDialog = new Dialog(context);
            dialogContext = context;
            remindDialog.setContentView(R.layout.dialog_common_view_edittext);
            titleView = (TextView) remindDialog.findViewById(R.id.tv_dialog_title);
            tv_cancel = (TextView) remindDialog.findViewById(R.id.tv_cancel);
            tv_sure = (TextView) remindDialog.findViewById(R.id.tv_sure);
            editDialogMessage = (EditText) remindDialog.findViewById(R.id.edit_dialog_message);
            titleView.setText(title);

            if (!TextUtils.isEmpty(message)){
                editDialogMessage.setText(message);
                // Puts the cursor after the prefilled text instead of at its start.
                editDialogMessage.setSelection(editDialogMessage.getText().length());
            }

        }

        // Recreated on every call so clicks reach the callBack of the most recent call.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        if (callBack != null) {
                            callBack.clickCancel();
                        }
                        break;
                    case R.id.tv_sure:
                        if (callBack != null) {
                            // Trimmed text goes to clickYes, and the keyboard is hidden only when
                            // a callback exists; neither branch dismisses the dialog.
                            String edittext = editDialogMessage.getText().toString().trim();
                            callBack.clickYes(edittext);
                            TDevice.hideSoftKeyboard(editDialogMessage);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        tv_cancel.setOnClickListener(onClickListener);
        tv_sure.setOnClickListener(onClickListener);
        remindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing both fields makes the next showRemindDialog call take the build branch.
                remindDialog = null;
                dialogContext = null;
            }
        });
        remindDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Requests the soft keyboard as soon as the dialog window appears.
                InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(editDialogMessage, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        remindDialog.show();
    }

    /**
     * No-op without a cached dialog; dismissing triggers the listener that clears the static
     * fields.
     */
    public static void hideRemindDialog() {
        if (remindDialog != null) {
            remindDialog.dismiss();
        }
    }

    public interface DialogCallBack {
        void clickCancel();

        void clickYes(String edit_content);
    }
}
