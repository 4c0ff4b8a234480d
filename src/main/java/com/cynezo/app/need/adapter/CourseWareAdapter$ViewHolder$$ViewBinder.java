/*
 * Binds the slide row holder's image, divider, download area, download icon and download label to
 * their ids, and nulls them on unbind. Each view must be present in source, or findRequiredView
 * fails and names the field.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseWareAdapter$ViewHolder$$ViewBinder<T extends CourseWareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse'");
    target.ivCourse = (ImageView) finder.castView(view, R.id.iv_course, "field 'ivCourse'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // v_line is typed as a plain View, so the found view is assigned without the castView type
    // check used for the other fields.
    target.v_line = view;
    view = finder.findRequiredView(source, R.id.pptrl, "field 'pptrl'");
    target.pptrl = (RelativeLayout) finder.castView(view, R.id.pptrl, "field 'pptrl'");
    view = finder.findRequiredView(source, R.id.downiv, "field 'downiv'");
    target.downiv = (ImageView) finder.castView(view, R.id.downiv, "field 'downiv'");
    view = finder.findRequiredView(source, R.id.downtv, "field 'downtv'");
    target.downtv = (TextView) finder.castView(view, R.id.downtv, "field 'downtv'");
  }

  @Override
  public void unbind(T target) {
    target.ivCourse = null;
    target.v_line = null;
    target.pptrl = null;
    target.downiv = null;
    target.downtv = null;
  }
}
