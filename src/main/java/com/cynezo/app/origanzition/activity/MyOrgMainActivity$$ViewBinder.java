/*
 * Binds MyOrgMainActivity's bottom bar, pager and badge views by resource id and wires the two tab
 * layouts to its onViewClicked. Each lookup fails during bind if the view is missing or has the
 * wrong type. unbind nulls all ten fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.util.CustomViewPager;

public class MyOrgMainActivity$$ViewBinder<T extends MyOrgMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_org, "field 'ivOrg'");
    target.ivOrg = finder.castView(view, R.id.iv_org, "field 'ivOrg'");
    view = finder.findRequiredView(source, R.id.tv_org, "field 'tvOrg'");
    target.tvOrg = finder.castView(view, R.id.tv_org, "field 'tvOrg'");
    // This layout and layoutSquareContent below are the only clickable views. Both call the same
    // onViewClicked, which switches on the view id and reads vp and the tab views, all assigned in
    // this same bind call.
    view = finder.findRequiredView(source, R.id.layout_org_list, "field 'layoutOrgList' and method 'onViewClicked'");
    target.layoutOrgList = finder.castView(view, R.id.layout_org_list, "field 'layoutOrgList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_square, "field 'ivSquare'");
    target.ivSquare = finder.castView(view, R.id.iv_square, "field 'ivSquare'");
    view = finder.findRequiredView(source, R.id.tv_square, "field 'tvSquare'");
    target.tvSquare = finder.castView(view, R.id.tv_square, "field 'tvSquare'");
    view = finder.findRequiredView(source, R.id.layout_square_content, "field 'layoutSquareContent' and method 'onViewClicked'");
    target.layoutSquareContent = finder.castView(view, R.id.layout_square_content, "field 'layoutSquareContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_bottom, "field 'mainBottom'");
    target.mainBottom = finder.castView(view, R.id.main_bottom, "field 'mainBottom'");
    // The field is a plain View, so the found view is stored directly without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // vp is cast to the field's CustomViewPager type, so the layout must use that class at this
    // id.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
    target.tvRed = finder.castView(view, R.id.tv_red, "field 'tvRed'");
  }

  /**
   * Clears each of the ten fields set in bind, so the activity no longer refers to its views.
   */
  @Override
  public void unbind(T target) {
    target.ivOrg = null;
    target.tvOrg = null;
    target.layoutOrgList = null;
    target.ivSquare = null;
    target.tvSquare = null;
    target.layoutSquareContent = null;
    target.mainBottom = null;
    target.view = null;
    target.vp = null;
    target.tvRed = null;
  }
}
