/*
 * Binds the views that InvestMyProJectActivity declares to its fields, looking each one up by
 * resource id in the given source and casting it to the field's type. base_back and iv_right also
 * get debounced click listeners that forward to onViewClicked. unbind sets every bound field back
 * to null.
 */
package com.cynezo.app.invest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InvestMyProJectActivity$$ViewBinder<T extends InvestMyProJectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the description string in its error message, if the id is not
    // present in source.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs once per tap
    // instead of once per repeated touch event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.base_title_right = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'base_title_right'"), R.id.base_title_right, "field 'base_title_right'");
    target.recyclerviewX = finder.castView(finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'"), R.id.base_rv, "field 'recyclerviewX'");
    target.line_null = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'line_null'"), R.id.line_null, "field 'line_null'");
    target.iv_null = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'"), R.id.iv_null, "field 'iv_null'");
    target.tv_null = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'"), R.id.tv_null, "field 'tv_null'");
  }

  /**
   * Nulls the same eight fields that bind assigns, so the activity holds no references to its
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.iv_right = null;
    target.baseTitle = null;
    target.base_title_right = null;
    target.recyclerviewX = null;
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
  }
}
