/*
 * Binds SchLectureActivity's back image, lecture RecyclerView, refresh layout and launch button
 * from the layout, and unbind sets them back to null. Unlike the answer screen's binder, it adds
 * no click listeners; the activity attaches its own in onCreate.
 */
package com.cynezo.app.myschool.junior;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class SchLectureActivity$$ViewBinder<T extends com.cynezo.app.myschool.junior.SchLectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, so all four views must exist for
    // bind to succeed.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    view = finder.findRequiredView(source, R.id.rv_zhangjie, "field 'rvZhangjie'");
    target.rvZhangjie = finder.castView(view, R.id.rv_zhangjie, "field 'rvZhangjie'");
    view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'rvLayQuestion'");
    target.rvLayQuestion = finder.castView(view, R.id.rv_lay_question, "field 'rvLayQuestion'");
    view = finder.findRequiredView(source, R.id.launchLecture, "field 'launchLecture'");
    target.launchLecture = finder.castView(view, R.id.launchLecture, "field 'launchLecture'");
  }

  @Override
  public void unbind(T target) {
    target.DownBack = null;
    target.rvZhangjie = null;
    target.rvLayQuestion = null;
    target.launchLecture = null;
  }
}
