/*
 * Binds the five views of the edit-name screen into a ServiceAlter by looking each up by id,
 * casting it to the field's type and storing it on the target. unbind nulls the same five fields.
 * No click listener is set here, because ServiceAlter registers its own for the back image and the
 * save button.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceAlter$$ViewBinder<T extends ServiceAlter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id, or a view of another type, raises an error naming the field from the
    // description string.
    target.comBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.com_back, "field 'comBack'"), R.id.com_back, "field 'comBack'");
    target.back = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.companyName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.company_name, "field 'companyName'"), R.id.company_name, "field 'companyName'");
    target.btnSave = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.comBack = null;
    target.back = null;
    target.companyName = null;
    target.btnSave = null;
    target.title = null;
  }
}
