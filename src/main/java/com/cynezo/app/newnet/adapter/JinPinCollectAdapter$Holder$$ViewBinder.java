/*
 * Looks up the seven views of a JinPinCollectAdapter row (thumbnail, two price labels, course
 * title, teacher name, teacher position and the clickable container) by id and assigns them to the
 * holder's fields. unbind nulls the same fields.
 */
package com.cynezo.app.newnet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class JinPinCollectAdapter$Holder$$ViewBinder<T extends JinPinCollectAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field description if its id is missing from the row
    // layout. The cast then checks that the view has the field's type.
    view = (View) finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
    target.ivThumb = (ImageView) finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
    target.courseTitle = (TextView) finder.castView(view, R.id.course_title, "field 'courseTitle'");
    view = (View) finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = (TextView) finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = (View) finder.findRequiredView(source, R.id.teacher_posi, "field 'teacherPosi'");
    target.teacherPosi = (TextView) finder.castView(view, R.id.teacher_posi, "field 'teacherPosi'");
    view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
    view = (View) finder.findRequiredView(source, R.id.tv_price2, "field 'tv_price2'");
    // tv_price2 is the secondary price label that the adapter strikes through for free-for-members
    // and promotion rows.
    target.tv_price2 = (TextView) finder.castView(view, R.id.tv_price2, "field 'tv_price2'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field releases the holder's references to its row views.
    target.ivThumb = null;
    target.tvPrice = null;
    target.courseTitle = null;
    target.teacherName = null;
    target.teacherPosi = null;
    target.ll = null;
    target.tv_price2 = null;
  }
}
