/*
 * Fills the eight view fields of an XAdapter.WkHolder from its item layout and clears them again.
 * It matches the RvAdapter.Holder binder field for field, since both holders inflate the same
 * net_school_item_new layout. findRequiredView throws when an id is missing, and castView converts
 * the View to the field's type. Each quoted name is used only in error messages. unbind sets each
 * field back to null once the holder is done with its views.
 */
package com.cynezo.app.newnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class FenLeiRvAdapter$XAdapter$WkHolder$$ViewBinder<T extends FenLeiRvAdapter.XAdapter.WkHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id order here has no effect; each lookup is independent of the others.
    target.ivThumb = finder.castView((View) finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'"), R.id.iv_thumb, "field 'ivThumb'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.courseTitle = finder.castView((View) finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'"), R.id.course_title, "field 'courseTitle'");
    target.teacherName = finder.castView((View) finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'"), R.id.teacher_name, "field 'teacherName'");
    target.teacherPosi = finder.castView((View) finder.findRequiredView(source, R.id.teacher_posi, "field 'teacherPosi'"), R.id.teacher_posi, "field 'teacherPosi'");
    target.ll = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.tv_price2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_price2, "field 'tv_price2'"), R.id.tv_price2, "field 'tv_price2'");
    target.new_iv = finder.castView((View) finder.findRequiredView(source, R.id.new_iv, "field 'new_iv'"), R.id.new_iv, "field 'new_iv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, setData on this holder would dereference null fields, so binding must come
    // first.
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
