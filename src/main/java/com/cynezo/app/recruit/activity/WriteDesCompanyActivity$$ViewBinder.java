/*
 * Connects the company description editor's views to its fields for ButterKnife. bind finds the
 * back button, the save button and the text field in the source and assigns them. Taps on both
 * buttons go to the single onClick(View), which tells them apart by id. unbind nulls all three
 * fields.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class WriteDesCompanyActivity$$ViewBinder<T extends WriteDesCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recruit_des_back, "field 'recruitDesBack' and method 'onClick'");
    target.recruitDesBack = finder.castView(view, R.id.recruit_des_back, "field 'recruitDesBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_des_save, "field 'recruitDesSave' and method 'onClick'");
    target.recruitDesSave = finder.castView(view, R.id.recruit_des_save, "field 'recruitDesSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field gets no listener; only the two buttons react to taps.
    view = finder.findRequiredView(source, R.id.recruit_des_et, "field 'recruitDesEt'");
    target.recruitDesEt = finder.castView(view, R.id.recruit_des_et, "field 'recruitDesEt'");
  }

  @Override public void unbind(T target) {
    target.recruitDesBack = null;
    target.recruitDesSave = null;
    target.recruitDesEt = null;
  }
}
