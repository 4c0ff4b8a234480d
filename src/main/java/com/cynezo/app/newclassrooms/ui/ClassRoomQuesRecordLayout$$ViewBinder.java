/*
 * Connects the record player's four child views to its fields and routes taps on the play image to
 * onIsPlayClick. bind looks each view up by resource id in source and casts it to the field's
 * type, failing with the quoted name if it is absent; unbind nulls the four fields.
 */
package com.cynezo.app.newclassrooms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomQuesRecordLayout$$ViewBinder<T extends ClassRoomQuesRecordLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
    target.ivLayoutCrRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // dispatched, so a quick double tap doesn't run onIsPlayClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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

  @Override public void unbind(T target) {
    target.ivLayoutCrRecordBg = null;
    target.tvLayoutCrRecordIsBuy = null;
    target.tvLayoutCrRecordTime = null;
    target.firstBar = null;
  }
}
