/*
 * Connects the five annotated view fields of a CourseWareFragment to views in an inflated layout,
 * and later clears them. bind looks up each id in source, casts the view to the field's type and
 * stores it on target. unbind sets the same five fields back to null.
 */
package com.cynezo.app.need.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseWareFragment$$ViewBinder<T extends CourseWareFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is missing, and castView does
   * the same when the view has a different type. The layout must therefore contain all five ids
   * with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_rv, "field 'courseRv'");
    target.courseRv = (RecyclerView) finder.castView(view, R.id.course_rv, "field 'courseRv'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.downIv, "field 'downIv'");
    target.downIv = (ImageView) finder.castView(view, R.id.downIv, "field 'downIv'");
    view = finder.findRequiredView(source, R.id.rldown, "field 'rldown'");
    target.rldown = (RelativeLayout) finder.castView(view, R.id.rldown, "field 'rldown'");
  }

  @Override public void unbind(T target) {
    target.courseRv = null;
    target.ll_all = null;
    target.tv_title = null;
    target.downIv = null;
    target.rldown = null;
  }
}
