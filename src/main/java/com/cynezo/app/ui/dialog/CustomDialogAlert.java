/*
 * Builds a titleless dialog from an inflated layout, using a style resource by default, and once
 * created moves its window to the bottom of the screen.
 */
package com.cynezo.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.cynezo.app.R;

public class CustomDialogAlert extends Dialog {

	public CustomDialogAlert(Context context) {
		this(context, R.style.Dialog_FS);
	}

	public CustomDialogAlert(Context context, int theme) {
		super(context, theme);

		View view = getLayoutInflater().inflate(R.layout.dialog_normal_layout, null);
		// Feature requests must come before setContentView, so this stays ahead of it even though
		// the layout is already inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		EditText et_dialog = (EditText)view.findViewById(R.id.et_dialog);

		String comment = et_dialog.getText().toString();



		setContentView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.BOTTOM);
	}

}
