/*
 * Binds the lecture admin screen's views to the target activity's fields and sends clicks on the
 * back and right-hand icons to its onClick. unbind clears those fields again. bind must run after
 * the layout is inflated, because findRequiredView looks up each id in source and fails, quoting
 * the given description, when the view is absent.
 */
package com.cynezo.app.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class AdminLectureActivity$$ViewBinder<T extends com.cynezo.app.other.AdminLectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field cast and the listener, because DownBack is a bound field
    // and also a click source.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // The debouncing listener ignores further clicks until the first has been handled, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycelLv = finder.castView(finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'"), R.id.recycel_lv, "field 'recycelLv'");
    target.swipeLv = finder.castView(finder.findRequiredView(source, R.id.swipe_lv, "field 'swipeLv'"), R.id.swipe_lv, "field 'swipeLv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code that runs later and reads them fails with a
    // NullPointerException.
    target.DownBack = null;
    target.textView = null;
    target.imageRight = null;
    target.recycelLv = null;
    target.swipeLv = null;
  }
}
