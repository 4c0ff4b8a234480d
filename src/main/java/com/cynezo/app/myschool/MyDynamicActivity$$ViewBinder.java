/*
 * Looks up each view the activity needs in the inflated layout, casts it into the matching field
 * of the target, and attaches debounced click handlers to the back and avatar views that forward
 * to the activity's onClick. bind must run before the activity touches these fields, and unbind
 * nulls every field bind set. findRequiredView throws when an id is absent from the layout, so the
 * layout and this binder must stay in step.
 */
package com.cynezo.app.myschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class MyDynamicActivity$$ViewBinder<T extends MyDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener swallows rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ava, "field 'ava' and method 'onClick'");
    target.ava = finder.castView(view, R.id.ava, "field 'ava'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh layout, empty-state views and title are bound only; they get no click
    // handler.
    view = finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'");
    target.myEnterRv = finder.castView(view, R.id.my_enter_rv, "field 'myEnterRv'");
    view = finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'");
    target.myRefresh = finder.castView(view, R.id.my_refresh, "field 'myRefresh'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = finder.castView(view, R.id.iv_null, "field 'iv_null'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clears the same eight fields bind filled, so the activity holds no view references after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.ava = null;
    target.myEnterRv = null;
    target.myRefresh = null;
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
    target.title = null;
  }
}
