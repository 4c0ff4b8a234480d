/*
 * Binds the eleven header-holder views by id, each through findRequiredView followed by castView
 * to the field's declared type. unbind sets the same eleven fields to null, so the holder stops
 * referencing them.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseSpecialAdapter$ViewHolderHeader$$ViewBinder<T extends CourseSpecialAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated header layout, so every id
    // below must exist there; the quoted string only labels the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.ll_coursetime, "field 'llCoursetime'");
    target.llCoursetime = finder.castView(view, R.id.ll_coursetime, "field 'llCoursetime'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'llDesc'");
    target.llDesc = finder.castView(view, R.id.ll_desc, "field 'llDesc'");
    // The field keeps the mixed case of its layout id, ll_nametOPIC. Renaming the id or the field
    // means changing this call, the unbind line and the matching @Bind annotation together.
    view = finder.findRequiredView(source, R.id.ll_nametOPIC, "field 'll_nametOPIC'");
    target.ll_nametOPIC = finder.castView(view, R.id.ll_nametOPIC, "field 'll_nametOPIC'");
    view = finder.findRequiredView(source, R.id.hor_rv, "field 'hor_rv'");
    target.hor_rv = finder.castView(view, R.id.hor_rv, "field 'hor_rv'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'num_tv'");
    target.num_tv = finder.castView(view, R.id.num_tv, "field 'num_tv'");
  }

  /**
   * After this runs, the holder's fields are null until bind runs again, so nothing may read them
   * in between.
   */
  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvPosi = null;
    target.tvTitle = null;
    target.tvCourseTime = null;
    target.llCoursetime = null;
    target.rlRoot = null;
    target.llDesc = null;
    target.ll_nametOPIC = null;
    target.hor_rv = null;
    target.num_tv = null;
  }
}
