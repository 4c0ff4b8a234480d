/*
 * Binds the views of AllLectureActivity's layout for ButterKnife. bind looks up each view by id in
 * the source, casts it to the field's type and stores it in the activity; unbind nulls the same
 * seven fields afterwards.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class AllLectureActivity$$ViewBinder<T extends AllLectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message if the id is absent, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled. It then forwards to the activity's onClick(View), which switches on the view id;
    // image_right is wired the same way below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycelLv = finder.castView(finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'"), R.id.recycel_lv, "field 'recycelLv'");
    target.swipeLv = finder.castView(finder.findRequiredView(source, R.id.swipe_lv, "field 'swipeLv'"), R.id.swipe_lv, "field 'swipeLv'");
    target.titleLl = finder.castView(finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'"), R.id.title_ll, "field 'titleLl'");
    target.allLectureActivityRootll = finder.castView(finder.findRequiredView(source, R.id.all_lecture_activity_rootll, "field 'allLectureActivityRootll'"), R.id.all_lecture_activity_rootll, "field 'allLectureActivityRootll'");
  }

  /**
   * Clears only the field references. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.DownBack = null;
    target.textView = null;
    target.imageRight = null;
    target.recycelLv = null;
    target.swipeLv = null;
    target.titleLl = null;
    target.allLectureActivityRootll = null;
  }
}
