/*
 * Connects DynamicFragment's six view fields to views found by id in a layout source. bind looks
 * up each required view, casts it to the field's type and stores it, and sends clicks on the back
 * and avatar views to the fragment's onClick. unbind sets every field back to null so the views
 * can be released.
 */
package com.cynezo.app.myschool.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // hold all six of these ids.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores clicks that follow too quickly, so at most one click of a
    // rapid burst reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ava, "field 'ava' and method 'onClick'");
    target.ava = finder.castView(view, R.id.ava, "field 'ava'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myEnterRv = finder.castView((View) finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'"), R.id.my_enter_rv, "field 'myEnterRv'");
    target.myRefresh = finder.castView((View) finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'"), R.id.my_refresh, "field 'myRefresh'");
    target.baseRlTitle = finder.castView((View) finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.ava = null;
    target.myEnterRv = null;
    target.myRefresh = null;
    target.baseRlTitle = null;
    target.title = null;
  }
}
