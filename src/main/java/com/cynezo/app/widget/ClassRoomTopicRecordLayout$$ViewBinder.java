/*
 * Connects the topic record layout to its four views. bind finds each required view by id, casts
 * it into the target's field, and makes the play image call onIsPlayClick through a debounced
 * click listener. unbind sets those four fields back to null.
 */
package com.cynezo.app.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomTopicRecordLayout$$ViewBinder<T extends ClassRoomTopicRecordLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The play image is both a field and the click source, so one lookup serves both and the
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
    target.ivLayoutCrRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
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

  /**
   * The click listener on the play image is left in place; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.ivLayoutCrRecordBg = null;
    target.tvLayoutCrRecordIsBuy = null;
    target.tvLayoutCrRecordTime = null;
    target.firstBar = null;
  }
}
