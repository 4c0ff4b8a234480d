/*
 * Binds newPasswordActivity's two password fields to their views by id, and clears them again on
 * unbind.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class newPasswordActivity$$ViewBinder<T extends newPasswordActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(
			ButterKnife.Finder finder, final T target,
			Object source) {
		// Each field is found as a required view, then cast to the field's type; the quoted names
		// label the error raised when a view is absent.
		View view;

		// 输入密码编辑框
		view = finder.findRequiredView(source, R.id.reg_password,
				"field 'edPassword'");
		target.edPassword = finder.castView(view, R.id.reg_password,
				"field 'edPassword'");

		view = finder.findRequiredView(source, R.id.reg_password2,
				"field 'edPassword2'");
		target.edPassword2 = finder.castView(view, R.id.reg_password2,
				"field 'edPassword2'");
	}

	@Override
	public void unbind(T target) {
		target.edPassword = null;
		target.edPassword2 = null;
	}

}
