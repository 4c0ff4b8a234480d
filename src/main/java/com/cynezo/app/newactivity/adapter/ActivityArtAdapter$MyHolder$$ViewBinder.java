/*
 * Binds the four views of an ActivityArtAdapter.MyHolder row by resource id and routes clicks on
 * the ll_circle container to the holder's onClick. The holder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ActivityArtAdapter$MyHolder$$ViewBinder<T extends ActivityArtAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
    target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
    view = finder.findRequiredView(source, R.id.circle_des, "field 'circleDes'");
    target.circleDes = finder.castView(view, R.id.circle_des, "field 'circleDes'");
    view = finder.findRequiredView(source, R.id.circle_url, "field 'circleUrl'");
    target.circleUrl = finder.castView(view, R.id.circle_url, "field 'circleUrl'");
    view = finder.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onClick'");
    target.llCircle = finder.castView(view, R.id.ll_circle, "field 'llCircle'");
    // DebouncingOnClickListener ignores repeated clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener set in bind stays on the view.
    target.circleTitle = null;
    target.circleDes = null;
    target.circleUrl = null;
    target.llCircle = null;
  }
}
