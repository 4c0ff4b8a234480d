/*
 * Binds InterRecordLayout's four view fields by id from the given source and attaches a click
 * handler to the record background image that calls the layout's onIsPlayClick. Unbind sets the
 * same four fields back to null.
 */
package com.cynezo.app.newclassrooms.refresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class InterRecordLayout$$ViewBinder<T extends InterRecordLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method in this description string
    // if the id is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
    target.ivLayoutCrRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
    // The debouncing listener drops further clicks until the main thread has moved on, so a double
    // tap does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
    target.tvLayoutCrRecordIsBuy = finder.castView(view, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
    view = finder.findRequiredView(source, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
    target.tvLayoutCrRecordTime = finder.castView(view, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
    view = finder.findRequiredView(source, R.id.firstBar, "field 'firstBar'");
    target.firstBar = finder.castView(view, R.id.firstBar, "field 'firstBar'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the view.
    target.ivLayoutCrRecordBg = null;
    target.tvLayoutCrRecordIsBuy = null;
    target.tvLayoutCrRecordTime = null;
    target.firstBar = null;
  }
}
