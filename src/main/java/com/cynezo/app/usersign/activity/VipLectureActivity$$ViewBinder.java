/*
 * Connects a VipLectureActivity to its layout: bind looks up seven required views by id from the
 * source and casts each into the matching field on the target. It also sets debounced click
 * listeners on the back and right images that forward to the target's onClick(View). unbind clears
 * the same seven fields, so bind must run before those fields are used.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class VipLectureActivity$$ViewBinder<T extends com.cynezo.app.usersign.activity.VipLectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local so one lookup serves both the field and the click listener; the
    // description string is what ButterKnife reports if the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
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
    target.titleLl = finder.castView(finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'"), R.id.title_ll, "field 'titleLl'");
    target.allLectureActivityRootll = finder.castView(finder.findRequiredView(source, R.id.all_lecture_activity_rootll, "field 'allLectureActivityRootll'"), R.id.all_lecture_activity_rootll, "field 'allLectureActivityRootll'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the view tree so the target does not hold
    // it after unbinding.
    target.DownBack = null;
    target.textView = null;
    target.imageRight = null;
    target.recycelLv = null;
    target.swipeLv = null;
    target.titleLl = null;
    target.allLectureActivityRootll = null;
  }
}
