/*
 * Shows a numeric text-entry dialog with a title, optional prefilled text and cancel and confirm
 * buttons, and reports clicks to a DialogCallBack. The dialog and its views sit in static fields
 * shared by every caller. showRemindDialog builds the dialog only when none is cached or the
 * context changed, then rebinds the listeners and shows it. Dismissal clears the cached reference,
 * so the next call builds afresh.
 */
package com.cynezo.app.usersign.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.util.TDevice;

/**
 * One shared numeric-input dialog kept in static fields, reused for as long as it has not been
 * dismissed and is requested from the same context.
 */
public class NumberBoardDialog {

    private static Dialog remindDialog;
    private static TextView tv_cancel;
    private static TextView titleView;
    private static EditText editDialogMessage;
    private static TextView tv_sure;
    private static Context dialogContext;

    public static void showRemindDialog(final Context context, String title, final String message, final DialogCallBack callBack) {
        // Dropping the reference when the context differs makes the next block build a dialog
        // bound to the new context; the older dialog object is not touched here.
        if (remindDialog != null && dialogContext != context) {
            remindDialog = null;
        }
        // Title, prefilled text and the text watcher are applied only while building, so a call
        // that reuses the cached dialog keeps its earlier title and text.
        if (remindDialog == null) {
            remindDialog = new Dialog(context);
            dialogContext = context;
            remindDialog.setContentView(R.layout.dialog_common_view_edittext_number);
            titleView = (TextView) remindDialog.findViewById(R.id.tv_dialog_title);
            tv_cancel = (TextView) remindDialog.findViewById(R.id.tv_cancel);
            tv_sure = (TextView) remindDialog.findViewById(R.id.tv_sure);
            editDialogMessage = (EditText) remindDialog.findViewById(R.id.edit_dialog_message);
            titleView.setText(title);
            editDialogMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only the confirm label's colour follows the text; the click handler does not
                    // check length, so confirming an empty field passes an empty string.
                    if (s.length() > 0) {
                        tv_sure.setTextColor(Color.parseColor("#0096ff"));
                    }else {
                        tv_sure.setTextColor(Color.parseColor("#e8e8e8"));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            if (!TextUtils.isEmpty(message)){
                editDialogMessage.setText(message);
                editDialogMessage.setSelection(editDialogMessage.getText().length());
            }
        }

        // Built on every call, even for a reused dialog, so clicks reach the callBack of the
        // latest call.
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
                            // Trimmed before delivery, so an entry of " 12 " reaches clickYes as
                            // "12".
                            String edittext = editDialogMessage.getText().toString().trim();
                            callBack.clickYes(edittext);
                            // Neither click branch dismisses the dialog; the caller closes it, for
                            // example through hideRemindDialog.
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
                // The identity check means that when a dialog replaced after a context change is
                // dismissed later, the newer cached dialog is not cleared.
                if (remindDialog == dialog) {
                    remindDialog = null;
                }
            }
        });
        remindDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Asks for the soft keyboard once the window is shown, using the context of the
                // call that set this listener.
                InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.showSoftInput(editDialogMessage, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        remindDialog.show();
    }

    /**
     * Does nothing when no dialog is cached; otherwise the dismiss listener above clears the
     * reference.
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
