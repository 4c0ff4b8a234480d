/*
 * Looks up each of the fifteen views of a course-list row by resource id and stores it in the
 * matching field of a KetangIndexAdapter.Holder. Unbinding later clears those same fields. bind
 * must finish before any holder field is read, and the Holder constructor guarantees this by
 * binding at once. Because of the generic bound, one binder serves Holder and any subclass of it.
 */
package com.cynezo.app.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.classroom.view.CircleBarView;

public class KetangIndexAdapter$Holder$$ViewBinder<T extends KetangIndexAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if an id is missing from the row layout the finder fails, and the
   * quoted text names the field in that failure. castView then converts the plain View to the
   * field's declared type, for example CircleBarView for progressBar1, and a type mismatch fails
   * there too. The single local variable view is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
    target.ivThumb = finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
    view = finder.findRequiredView(source, R.id.new_iv, "field 'newIv'");
    target.newIv = finder.castView(view, R.id.new_iv, "field 'newIv'");
    view = finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
    target.courseTitle = finder.castView(view, R.id.course_title, "field 'courseTitle'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.teacher_posi, "field 'teacherPosi'");
    target.teacherPosi = finder.castView(view, R.id.teacher_posi, "field 'teacherPosi'");
    view = finder.findRequiredView(source, R.id.progress_bar1, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, R.id.progress_bar1, "field 'progressBar1'");
    view = finder.findRequiredView(source, R.id.progress_tv1, "field 'progressTv1'");
    target.progressTv1 = finder.castView(view, R.id.progress_tv1, "field 'progressTv1'");
    view = finder.findRequiredView(source, R.id.blue_ll, "field 'blueLl'");
    target.blueLl = finder.castView(view, R.id.blue_ll, "field 'blueLl'");
    view = finder.findRequiredView(source, R.id.progress_bar2, "field 'progressBar2'");
    target.progressBar2 = finder.castView(view, R.id.progress_bar2, "field 'progressBar2'");
    view = finder.findRequiredView(source, R.id.progress_tv2, "field 'progressTv2'");
    target.progressTv2 = finder.castView(view, R.id.progress_tv2, "field 'progressTv2'");
    view = finder.findRequiredView(source, R.id.yellow_ll, "field 'yellowLl'");
    target.yellowLl = finder.castView(view, R.id.yellow_ll, "field 'yellowLl'");
    view = finder.findRequiredView(source, R.id.progress_bar3, "field 'progressBar3'");
    target.progressBar3 = finder.castView(view, R.id.progress_bar3, "field 'progressBar3'");
    view = finder.findRequiredView(source, R.id.progress_tv3, "field 'progressTv3'");
    target.progressTv3 = finder.castView(view, R.id.progress_tv3, "field 'progressTv3'");
    view = finder.findRequiredView(source, R.id.gray_ll, "field 'grayLl'");
    target.grayLl = finder.castView(view, R.id.gray_ll, "field 'grayLl'");
    // ll is assigned last; the adapter uses it as the whole row's click target.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Nulls the same fifteen fields that bind assigned and touches no views, so it works even on a
   * target that was never bound.
   */
  @Override public void unbind(T target) {
    target.ivThumb = null;
    target.newIv = null;
    target.courseTitle = null;
    target.teacherName = null;
    target.teacherPosi = null;
    target.progressBar1 = null;
    target.progressTv1 = null;
    target.blueLl = null;
    target.progressBar2 = null;
    target.progressTv2 = null;
    target.yellowLl = null;
    target.progressBar3 = null;
    target.progressTv3 = null;
    target.grayLl = null;
    target.ll = null;
  }
}
