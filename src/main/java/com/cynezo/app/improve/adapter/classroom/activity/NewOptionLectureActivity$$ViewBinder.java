/*
 * Binds the eight view fields of NewOptionLectureActivity and routes clicks on the back arrow, the
 * search bar and the three section buttons to its onClick. Each view is found with
 * findRequiredView, which throws an exception naming the field when the id is missing, and is cast
 * to the field type. The five clickable views get a ButterKnife DebouncingOnClickListener that
 * forwards the clicked view to target.onClick. unbind nulls every field reference.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewOptionLectureActivity$$ViewBinder<T extends com.cynezo.app.improve.adapter.classroom.activity.NewOptionLectureActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The description strings name both the field and the method, so an error for a missing view
    // says what needed it.
    View view;
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onClick'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_typename, "field 'tvTypename'");
    target.tvTypename = finder.castView(view, R.id.tv_typename, "field 'tvTypename'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.ll_search_shop, "field 'llSearchShop' and method 'onClick'");
    target.llSearchShop = finder.castView(view, R.id.ll_search_shop, "field 'llSearchShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The recycler, the title text and the close icon are bound without click handling.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.but1, "field 'but1' and method 'onClick'");
    target.but1 = finder.castView(view, R.id.but1, "field 'but1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.but2, "field 'but2' and method 'onClick'");
    target.but2 = finder.castView(view, R.id.but2, "field 'but2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.but3, "field 'but3' and method 'onClick'");
    target.but3 = finder.castView(view, R.id.but3, "field 'but3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.shopBack = null;
    target.tvTypename = null;
    target.ivClose = null;
    target.llSearchShop = null;
    target.recycler = null;
    target.but1 = null;
    target.but2 = null;
    target.but3 = null;
  }
}
