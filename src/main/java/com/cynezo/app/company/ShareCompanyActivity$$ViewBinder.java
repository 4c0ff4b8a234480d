/*
 * Connects ShareCompanyActivity's fields to views in its layout and sends clicks to it. bind finds
 * the list, back icon and save button by id, assigns them to the target, and routes both clicks to
 * the target's one onClick, which then switches on the view id. unbind clears the same three
 * fields.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareCompanyActivity$$ViewBinder<T extends ShareCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the layout has no view with this id, so a
    // missing view shows up at bind time.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'"), R.id.fragment_recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.recruit_des_back, "field 'recruitDesBack' and method 'onClick'");
    target.recruitDesBack = finder.castView(view, R.id.recruit_des_back, "field 'recruitDesBack'");
    // The debouncing listener ignores further clicks until a message it posts to the view has run,
    // so a rapid double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.recruitDesBack = null;
    target.btnSave = null;
  }
}
