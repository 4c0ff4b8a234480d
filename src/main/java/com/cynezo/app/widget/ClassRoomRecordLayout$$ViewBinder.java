/*
 * Connects a ClassRoomRecordLayout's views to its fields after its layout is inflated. bind finds
 * each required view by id in source, casts it into the matching target field and attaches the
 * play-button click handler. unbind nulls the same four fields.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomRecordLayout$$ViewBinder<T extends com.cynezo.app.widget.ClassRoomRecordLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated layout, because a required lookup fails with this
    // description when the view is absent. The same view fills the field and carries the click
    // method.
    view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
    target.ivLayoutCrRecordBg = finder.<ImageView>castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
    // The debouncing listener drops a repeat click that comes right behind one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
    target.tvLayoutCrRecordIsBuy = finder.<TextView>castView(view, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
    view = finder.findRequiredView(source, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
    target.tvLayoutCrRecordTime = finder.<TextView>castView(view, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
    view = finder.findRequiredView(source, R.id.firstBar, "field 'firstBar'");
    target.firstBar = finder.<ProgressBar>castView(view, R.id.firstBar, "field 'firstBar'");
  }

  @Override
  public void unbind(T target) {
    target.ivLayoutCrRecordBg = null;
    target.tvLayoutCrRecordIsBuy = null;
    target.tvLayoutCrRecordTime = null;
    target.firstBar = null;
  }
}
