/*
 * Shows one bottom-anchored input dialog at a time through static state, and returns its button
 * presses to a callback. The dialog is built once per context, gets fresh listeners on each show,
 * and clears its static references when dismissed.
 */
package com.cynezo.app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;

public class RemindDialogUtil {
	/**
	 * These statics hold the current dialog and its views; showRemindDialog sets them, and the
	 * dismiss listener clears the dialog and context.
	 */
	private static Dialog remindDialog;
	private static Context dialogContext;
	private static TextView tv_canle, tv_send;
	private static EditText et_dialog;

	public static void showRemindDialog(final Context context, final DialogCallBack callBack) {
		// Built when none exists or the context has changed. Dismissal clears the reference, so the
		// next call builds a new dialog with the new context.
		if (null == remindDialog || dialogContext != context) {
			remindDialog = new Dialog(context, R.style.DialogThemeNoTitles);
			dialogContext = context;
			remindDialog.setContentView(R.layout.dialog_normal_layout);
			tv_canle = (TextView) remindDialog.findViewById(R.id.negativeButton);
			tv_send = (TextView) remindDialog.findViewById(R.id.positiveButton);
			et_dialog = (EditText) remindDialog.findViewById(R.id.et_dialog);
			Window window = remindDialog.getWindow();
			window.getDecorView().setPadding(0, 0, 0, 0);
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

			window.setAttributes(lp);

		}

		// Rebuilt and reattached on every call, so a reused dialog reports to the latest callback.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				switch (view.getId()) {
				case R.id.negativeButton:
					if (callBack != null) {
						callBack.clickCancel();

					}
					break;
				case R.id.positiveButton:
					if (callBack != null) {
						// The trimmed input is passed to clickYes; neither button dismisses the
						// dialog itself, which hideRemindDialog does.
						String et_text = et_dialog.getText().toString().trim();
						callBack.clickYes(et_text);

					}
					break;
				}

			}
		};
		tv_canle.setOnClickListener(listener);
		tv_send.setOnClickListener(listener);

		remindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				remindDialog = null;
				dialogContext = null;
			}
		});
		// Requests the soft keyboard for the input field once the dialog is visible.
		remindDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialogInterface) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et_dialog, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		remindDialog.show();

	}
	/**
	 * The hide argument is not used; this simply calls the two-argument form.
	 */
	public static void showRemindDialog(final Context context,String hide,DialogCallBack callBack) {

		showRemindDialog(context,callBack);

	}


	public interface DialogCallBack {
		public void clickCancel();

		public void clickYes(String msg);

	}

	/**
	 * Dismissing fires the listener set above, so the next showRemindDialog builds a new dialog.
	 */
	public static void hideRemindDialog() {
		if (remindDialog != null) {
			remindDialog.dismiss();
		}
	}

}
