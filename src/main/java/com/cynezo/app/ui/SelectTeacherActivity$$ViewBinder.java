/*
 * Looks up the five views a SelectTeacherActivity uses by resource ID, casts each one and stores
 * it in the activity's package-visible fields. unbind clears those same fields. bind has to run
 * before the activity touches any of these views. findRequiredView fails on a missing ID rather
 * than leaving the field null.
 */
package com.cynezo.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SelectTeacherActivity$$ViewBinder<T extends com.cynezo.app.ui.SelectTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field and is used only to describe that field when the
    // lookup or cast fails.
    view = finder.findRequiredView(source, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    target.llRvDataArea = finder.castView(view, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    view = finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    target.llRvLoadingArea = finder.castView(view, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    view = finder.findRequiredView(source, R.id.title_bar_teacher_type, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar_teacher_type, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_select_teacher, "field 'mRlSelectTeacher'");
    target.mRlSelectTeacher = finder.castView(view, R.id.rl_select_teacher, "field 'mRlSelectTeacher'");
    view = finder.findRequiredView(source, R.id.btn_rl_select_teacher, "field 'mBtnRlSelectTeacher'");
    target.mBtnRlSelectTeacher = finder.castView(view, R.id.btn_rl_select_teacher, "field 'mBtnRlSelectTeacher'");
  }

  /**
   * Nulling each field drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
    target.mTitleBar = null;
    target.mRlSelectTeacher = null;
    target.mBtnRlSelectTeacher = null;
  }
}
