/*
 * Connects AlterEnterpriseActivity's annotated fields to its layout. bind looks up each required
 * view by id, casts it and stores it on the target; the quoted text names the field in the error
 * reported when a view is absent. unbind clears the same fields so the views are not kept after
 * teardown.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AlterEnterpriseActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.AlterEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.com_back, "field 'comBack'");
    target.comBack = finder.castView(view, R.id.com_back, "field 'comBack'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override public void unbind(T target) {
    target.comBack = null;
    target.back = null;
    target.companyName = null;
    target.btnSave = null;
  }
}
