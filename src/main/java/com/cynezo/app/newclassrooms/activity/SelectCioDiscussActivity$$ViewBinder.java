/*
 * Binds SelectCioDiscussActivity's two state containers, its title bar, the RecyclerView and the
 * confirm Button, and releases them on unbind. Each lookup uses findRequiredView, which throws if
 * the id is absent, and castView, which fails if the view is not of the field's type.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.TitleView;

public class SelectCioDiscussActivity$$ViewBinder<T extends SelectCioDiscussActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name is only used in the message of an error thrown when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    target.llRvDataArea = (LinearLayout) finder.castView(view, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    view = finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    target.llRvLoadingArea = (LinearLayout) finder.castView(view, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    view = finder.findRequiredView(source, R.id.title_bar_cio_type, "field 'mTitleBar'");
    target.mTitleBar = (TitleView) finder.castView(view, R.id.title_bar_cio_type, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_select_cio, "field 'mRlSelectCio'");
    target.mRlSelectCio = (RecyclerView) finder.castView(view, R.id.rl_select_cio, "field 'mRlSelectCio'");
    view = finder.findRequiredView(source, R.id.btn_rl_select_cio, "field 'mBtnRlSelectCio'");
    target.mBtnRlSelectCio = (Button) finder.castView(view, R.id.btn_rl_select_cio, "field 'mBtnRlSelectCio'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
    target.mTitleBar = null;
    target.mRlSelectCio = null;
    target.mBtnRlSelectCio = null;
  }
}
