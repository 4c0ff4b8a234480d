/*
 * Binds the eight view fields of a VipServiceAdapter.ViewHeadHolder by resource ID: the title,
 * tip, help and phone texts, the horizontal list, two layouts and the vertical pager. bind fetches
 * and casts each view in turn through the ButterKnife Finder, and unbind sets all eight fields
 * back to null.
 */
package com.cynezo.app.need.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.UI.VerticalViewPager;

public class VipServiceAdapter$ViewHeadHolder$$ViewBinder<T extends VipServiceAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is the library's required lookup, so if the inflated layout lacks any of
   * these IDs, binding stops with an error instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_view_page, "field 'llViewPage'");
    target.llViewPage = finder.castView(view, R.id.ll_view_page, "field 'llViewPage'");
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
    target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
    // The view under this ID is cast to the app's VerticalViewPager type, so it must be of that
    // class or the cast fails.
    view = finder.findRequiredView(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'");
    target.mVerticalViewPager = finder.castView(view, R.id.vertical_view_pager, "field 'mVerticalViewPager'");
  }

  /**
   * Nulling every field drops the holder's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.tvHelp = null;
    target.tvPhone = null;
    target.llViewPage = null;
    target.llActivity = null;
    target.mVerticalViewPager = null;
  }
}
