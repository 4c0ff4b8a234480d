/*
 * Assigns the two password fields of NewSetPasswordActivity from its layout and nulls them on
 * unbind. Each view is looked up as required by id through the Finder and cast to the field's type
 * before assignment.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSetPasswordActivity$$ViewBinder<T extends NewSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_password, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.reg_password, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.reg_password2, "field 'edPassword2'");
    target.edPassword2 = finder.castView(view, R.id.reg_password2, "field 'edPassword2'");
  }

  @Override public void unbind(T target) {
    target.edPassword = null;
    target.edPassword2 = null;
  }
}
