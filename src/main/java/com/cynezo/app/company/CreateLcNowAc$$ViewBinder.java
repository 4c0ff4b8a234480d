/*
 * Connects the views in CreateLcNowAc's layout to its fields and sends clicks on four of them to
 * its single onClick(View) method. bind looks up each id in the source, casts the view to the
 * field's type and, for clickable views, installs a debouncing listener that forwards to
 * target.onClick, where the view id picks the action. unbind clears the same seven fields, so it
 * belongs after bind, and the target should not use those views afterwards.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateLcNowAc$$ViewBinder<T extends CreateLcNowAc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound
    // layout, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
    target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
    // Every listener forwards the clicked view itself, so onClick tells the four clickable views
    // apart only by getId(); the debouncing wrapper keeps a rapid second tap from being delivered
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createLectureTitle = finder.castView(finder.findRequiredView(source, R.id.create_lecture_title, "field 'createLectureTitle'"), R.id.create_lecture_title, "field 'createLectureTitle'");
    target.tvShare = finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.create_lecture_select_share, "field 'createLectureSelectShare' and method 'onClick'");
    target.createLectureSelectShare = finder.castView(view, R.id.create_lecture_select_share, "field 'createLectureSelectShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
    target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_create_lc, "field 'll_create_lc' and method 'onClick'");
    target.ll_create_lc = finder.castView(view, R.id.ll_create_lc, "field 'll_create_lc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this counter get no listener; the activity's text watcher writes
    // to it.
    target.tv_input_num = finder.castView(finder.findRequiredView(source, R.id.tv_input_num, "field 'tv_input_num'"), R.id.tv_input_num, "field 'tv_input_num'");
  }

  @Override public void unbind(T target) {
    target.createDesBack = null;
    target.createLectureTitle = null;
    target.tvShare = null;
    target.createLectureSelectShare = null;
    target.createLectureSave = null;
    target.ll_create_lc = null;
    target.tv_input_num = null;
  }
}
