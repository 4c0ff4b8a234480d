/*
 * Fills the eight view fields of one course row holder, following the same pattern as the activity
 * binder but adding no listeners. WkHolder's constructor calls ButterKnife.bind(this, view), which
 * runs this binder with the row view as source, so each lookup searches only that row. Any id
 * missing from the row layout stops bind with an error, so the row layout and this list must
 * change together. unbind sets the same eight fields back to null.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VipClassListActivity$XAdapter$WkHolder$$ViewBinder<T extends VipClassListActivity.XAdapter.WkHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // ll is the row's tappable area; the holder's setData adds its click listener, so here it is
    // only looked up.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tv_price2'");
    target.tv_price2 = finder.castView(view, R.id.tv_price2, "field 'tv_price2'");
    view = finder.findRequiredView(source, R.id.new_iv, "field 'new_iv'");
    target.new_iv = finder.castView(view, R.id.new_iv, "field 'new_iv'");
  }

  /**
   * Resets the eight fields in the same order bind set them; nothing else in the holder is
   * touched.
   */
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
