/*
 * Looks up the five views of NewSelectCioDiscussActivity by resource id in the given source and
 * stores each one in the matching field of the target, then clears those fields again on unbind.
 * bind must run before the activity uses any of these fields, because the activity dereferences
 * them directly. findRequiredView gets the field description so that a missing view can be
 * reported by name, and castView turns the found View into the field's declared type.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.TitleView;

public class NewSelectCioDiscussActivity$$ViewBinder<T extends NewSelectCioDiscussActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    target.llRvDataArea = finder.castView(view, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    view = finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    target.llRvLoadingArea = finder.castView(view, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    view = finder.findRequiredView(source, R.id.title_bar_cio_type, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar_cio_type, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_select_cio, "field 'mRlSelectCio'");
    target.mRlSelectCio = finder.castView(view, R.id.rl_select_cio, "field 'mRlSelectCio'");
    view = finder.findRequiredView(source, R.id.btn_rl_select_cio, "field 'mBtnRlSelectCio'");
    target.mBtnRlSelectCio = finder.castView(view, R.id.btn_rl_select_cio, "field 'mBtnRlSelectCio'");
  }

  /**
   * Sets each of the five bound fields back to null so the target no longer holds its views; the
   * fields must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
    target.mTitleBar = null;
    target.mRlSelectCio = null;
    target.mBtnRlSelectCio = null;
  }
}
