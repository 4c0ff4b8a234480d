/*
 * Links the five view fields of ExCourseAdapter.Holder to views of a row when the holder's
 * constructor calls ButterKnife.bind, and nulls them again in unbind. Each lookup throws an
 * exception naming the field if the id is missing or if the view's type does not match the field's
 * type.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExCourseAdapter$Holder$$ViewBinder<T extends ExCourseAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_course_bg, "field 'ivCourseBg'");
    target.ivCourseBg = (ImageView) finder.castView(view, R.id.iv_course_bg, "field 'ivCourseBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
    // The field keeps its underscored name tv_name. Renaming it in Holder needs the same change in
    // both assignments here and in unbind.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.ivCourseBg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llItem = null;
    target.tv_name = null;
  }
}
