/*
 * Fills the seven view fields of a nested course row holder from the row view it is constructed
 * with, which the nested adapter inflates from course_today_item. For each id, findRequiredView
 * looks the view up under source and castView converts it to the field's declared type. An absent
 * id or a view of another type makes bind fail with the quoted field name, before the holder is
 * ever used.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewCourseHistoryAdapter$TodyRvAdapter$ViewHolder$$ViewBinder<T extends NewCourseHistoryAdapter.TodyRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.need_url, "field 'needUrl'");
    target.needUrl = finder.castView(view, R.id.need_url, "field 'needUrl'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.need_title, "field 'needTitle'");
    target.needTitle = finder.castView(view, R.id.need_title, "field 'needTitle'");
    view = finder.findRequiredView(source, R.id.need_content, "field 'needContent'");
    target.needContent = finder.castView(view, R.id.need_content, "field 'needContent'");
    view = finder.findRequiredView(source, R.id.need_des, "field 'needDes'");
    target.needDes = finder.castView(view, R.id.need_des, "field 'needDes'");
    view = finder.findRequiredView(source, R.id.need_history_time, "field 'needHistoryTime'");
    target.needHistoryTime = finder.castView(view, R.id.need_history_time, "field 'needHistoryTime'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
  }

  /**
   * Clears exactly the seven fields bind set, so a released holder keeps no reference to its row's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.needUrl = null;
    target.time = null;
    target.needTitle = null;
    target.needContent = null;
    target.needDes = null;
    target.needHistoryTime = null;
    target.llCount = null;
  }
}
