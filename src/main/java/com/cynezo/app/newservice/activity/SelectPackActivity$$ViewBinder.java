/*
 * Binds SelectPackActivity's annotated fields to views found by id and sends clicks on the back
 * view to onViewClicked. bind must run before those fields are used; unbind nulls the same four
 * fields.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectPackActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.SelectPackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = (ImageView) finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener drops a click that arrives before it has reset after the previous
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // findRequiredView throws, naming the field in the given description, if the layout has no
    // view with this id.
    target.iv_right = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'"), R.id.iv_right, "field 'iv_right'");
    target.baseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.recyclerviewX = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.select_pack_rv, "field 'recyclerviewX'"), R.id.select_pack_rv, "field 'recyclerviewX'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.iv_right = null;
    target.baseTitle = null;
    target.recyclerviewX = null;
  }
}
