/*
 * Binds the views of SchServiceActivity to its annotated fields with ButterKnife and attaches
 * click listeners that all forward to the activity's onViewClicked. bind looks up each view by id
 * in the source, casts it to the field's type and stores it on the target. unbind clears those
 * same fields, so the activity keeps no view references afterwards. The two methods must stay in
 * step: every field assigned in bind is nulled in unbind, and a listener is attached only for the
 * ids listed in the activity's OnClick annotation.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SchServiceActivity$$ViewBinder<T extends SchServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener applies to the view just fetched, so
    // each findRequiredView must stay next to its own setOnClickListener.
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted description
    // names the field and method in that error; castView likewise fails if the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // reaches onViewClicked once; the activity then decides what to do from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adviser_ava, "field 'adviserAva' and method 'onViewClicked'");
    target.adviserAva = finder.castView(view, R.id.adviser_ava, "field 'adviserAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // adviser_name, rl_adviser, rl_name and every view after adviser_container get no listener,
    // because none of them is in the activity's OnClick list.
    view = finder.findRequiredView(source, R.id.adviser_name, "field 'adviserName'");
    target.adviserName = finder.castView(view, R.id.adviser_name, "field 'adviserName'");
    view = finder.findRequiredView(source, R.id.adviser_posi, "field 'adviserPosi' and method 'onViewClicked'");
    target.adviserPosi = finder.castView(view, R.id.adviser_posi, "field 'adviserPosi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_adviser, "field 'rlAdviser'");
    target.rlAdviser = finder.castView(view, R.id.rl_adviser, "field 'rlAdviser'");
    view = finder.findRequiredView(source, R.id.adviser_container, "field 'adviserContainer' and method 'onViewClicked'");
    target.adviserContainer = finder.castView(view, R.id.adviser_container, "field 'adviserContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_expert, "field 'ivExpert'");
    target.ivExpert = finder.castView(view, R.id.iv_expert, "field 'ivExpert'");
    view = finder.findRequiredView(source, R.id.iv_cio, "field 'ivCio'");
    target.ivCio = finder.castView(view, R.id.iv_cio, "field 'ivCio'");
    view = finder.findRequiredView(source, R.id.iv_teach, "field 'ivTeach'");
    target.ivTeach = finder.castView(view, R.id.iv_teach, "field 'ivTeach'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
  }

  @Override
  public void unbind(T target) {
    // Nulling here only drops the field references; listeners set in bind stay on the views.
    target.baseBack = null;
    target.baseTitle = null;
    target.adviserAva = null;
    target.adviserName = null;
    target.adviserPosi = null;
    target.rlAdviser = null;
    target.adviserContainer = null;
    target.rlName = null;
    target.mTabLayout = null;
    target.appbar = null;
    target.viewpager = null;
    target.ivExpert = null;
    target.ivCio = null;
    target.ivTeach = null;
    target.swipe_container = null;
  }
}
