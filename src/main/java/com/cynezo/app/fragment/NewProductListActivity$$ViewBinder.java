/*
 * Generated ButterKnife binder for NewProductListActivity. bind finds seven required views by id
 * in source and assigns each to the matching activity field, cast to that field's type. unbind
 * sets all seven back to null. findRequiredView fails when an id is missing, so the layout must
 * contain every one of these ids.
 */
package com.cynezo.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class NewProductListActivity$$ViewBinder<T extends com.cynezo.app.fragment.NewProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cate_back, "field 'cateBack'");
    target.cateBack = finder.castView(view, R.id.cate_back, "field 'cateBack'");
    view = finder.findRequiredView(source, R.id.cate_name, "field 'cateName'");
    target.cateName = finder.castView(view, R.id.cate_name, "field 'cateName'");
    view = finder.findRequiredView(source, R.id.new_cate_btn, "field 'newCateBtn'");
    target.newCateBtn = finder.castView(view, R.id.new_cate_btn, "field 'newCateBtn'");
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    // view_bg is declared as a plain View, so it takes the found view directly without a cast.
    target.view_bg = view;
  }

  @Override
  public void unbind(T target) {
    target.cateBack = null;
    target.cateName = null;
    target.newCateBtn = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ll_all = null;
    target.view_bg = null;
  }
}
