/*
 * Fills a WkHolder's eight view fields from a card inflated from net_school_item_new. The fields
 * are the thumbnail, current price, title, teacher name, teacher position, clickable container,
 * original-price line and new badge. castView assigns each view to its field's declared type, so
 * the view classes in that layout must match the fields. unbind nulls all eight.
 */
package com.cynezo.app.newui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NetSchoolFragment$NetRvAdapter$WkAdapter$WkHolder$$ViewBinder<T extends com.cynezo.app.newui.NetSchoolFragment.NetRvAdapter.WkAdapter.WkHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
    target.ivThumb = finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
    target.courseTitle = finder.castView(view, R.id.course_title, "field 'courseTitle'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.teacher_posi, "field 'teacherPosi'");
    target.teacherPosi = finder.castView(view, R.id.teacher_posi, "field 'teacherPosi'");
    // setData attaches the card's click listener to ll.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // setData shows tv_price2 struck through in the member-free and limited-free cases and hides
    // it in every other case.
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tv_price2'");
    target.tv_price2 = finder.castView(view, R.id.tv_price2, "field 'tv_price2'");
    view = finder.findRequiredView(source, R.id.new_iv, "field 'new_iv'");
    target.new_iv = finder.castView(view, R.id.new_iv, "field 'new_iv'");
  }

  @Override public void unbind(T target) {
    target.ivThumb = null;
    target.tvPrice = null;
    target.courseTitle = null;
    target.teacherName = null;
    target.teacherPosi = null;
    target.ll = null;
    target.tv_price2 = null;
    target.new_iv = null;
  }
}
