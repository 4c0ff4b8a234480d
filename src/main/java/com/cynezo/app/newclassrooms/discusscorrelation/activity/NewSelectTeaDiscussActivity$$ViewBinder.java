/*
 * Binds the five views NewSelectTeaDiscussActivity needs from their layout ids into its fields,
 * and clears them again. bind looks up each id with findRequiredView, which throws when the id is
 * absent from the source. castView then converts the view to the field's declared type. unbind
 * nulls the same five fields so the activity stops holding its views.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.TitleView;

public class NewSelectTeaDiscussActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.discusscorrelation.activity.NewSelectTeaDiscussActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * This must list every field that bind assigns. A field left out here would keep its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
    target.mTitleBar = null;
    target.mRlSelectCio = null;
    target.mBtnRlSelectCio = null;
  }
}
