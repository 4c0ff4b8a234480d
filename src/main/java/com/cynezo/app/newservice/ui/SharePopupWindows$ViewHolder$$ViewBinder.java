/*
 * Binds the share popup's six views into a SharePopupWindows.ViewHolder. bind finds each required
 * id in the source view and casts it to the field's type: LinearLayout for the five share rows and
 * Button for cancel. No click listeners are set here. unbind sets all six fields back to null.
 */
package com.cynezo.app.newservice.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SharePopupWindows$ViewHolder$$ViewBinder<T extends com.cynezo.app.newservice.ui.SharePopupWindows.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the popup layout must contain all six ids. Binding stops at the
    // first one that is missing.
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.ll_school, "field 'llSchool'");
    target.llSchool = finder.castView(view, R.id.ll_school, "field 'llSchool'");
    view = finder.findRequiredView(source, R.id.ll_ex, "field 'llEx'");
    target.llEx = finder.castView(view, R.id.ll_ex, "field 'llEx'");
    view = finder.findRequiredView(source, R.id.ll_wxfriend, "field 'llWxfriend'");
    target.llWxfriend = finder.castView(view, R.id.ll_wxfriend, "field 'llWxfriend'");
    view = finder.findRequiredView(source, R.id.ll_xinlang, "field 'llXinlang'");
    target.llXinlang = finder.castView(view, R.id.ll_xinlang, "field 'llXinlang'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the popup's views.
   */
  @Override public void unbind(T target) {
    target.llService = null;
    target.llSchool = null;
    target.llEx = null;
    target.llWxfriend = null;
    target.llXinlang = null;
    target.btnCancel = null;
  }
}
