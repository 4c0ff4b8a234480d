/*
 * Finds the fifteen views of a course row and assigns each to the matching item holder field: the
 * thumbnail, label image, title, teacher name and position, three progress rings with their texts
 * and wrapper layouts, and ll. A missing id or a view of the wrong type makes bind fail, and the
 * quoted field name goes into the error. unbind nulls the same fifteen fields, so the two lists
 * must be kept in step when a view is added or removed.
 */
package com.cynezo.app.classroom.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewKetangIndexAdapter$ItemRvAdapter$ItemHolder$$ViewBinder<T extends NewKetangIndexAdapter.ItemRvAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up the view by id in source and then casts it to the field's declared type.
   * The string is used only in the failure message.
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
    // The three ring groups are bound separately because the adapter makes exactly one of the
    // blue, yellow or gray wrappers visible per student row.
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
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Nulls every field assigned in bind, in the same order.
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
