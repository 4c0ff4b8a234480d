/*
 * Binds the seven views of a CourseTodayAdapter row holder to their ids and releases them again.
 * bind finds each view in source by id and casts it to the holder field's type, and unbind sets
 * the same seven fields to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseTodayAdapter$ViewHolder$$ViewBinder<T extends CourseTodayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source has no view with this id, and the quoted field name is used
    // in that failure message. castView likewise fails when the found view does not match the
    // field's type.
    view = finder.findRequiredView(source, R.id.need_url, "field 'needUrl'");
    target.needUrl = (ImageView) finder.castView(view, R.id.need_url, "field 'needUrl'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.need_title, "field 'needTitle'");
    target.needTitle = (TextView) finder.castView(view, R.id.need_title, "field 'needTitle'");
    view = finder.findRequiredView(source, R.id.need_content, "field 'needContent'");
    target.needContent = (TextView) finder.castView(view, R.id.need_content, "field 'needContent'");
    view = finder.findRequiredView(source, R.id.need_des, "field 'needDes'");
    target.needDes = (TextView) finder.castView(view, R.id.need_des, "field 'needDes'");
    view = finder.findRequiredView(source, R.id.need_history_time, "field 'needHistoryTime'");
    target.needHistoryTime = (TextView) finder.castView(view, R.id.need_history_time, "field 'needHistoryTime'");
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = (LinearLayout) finder.castView(view, R.id.ll_count, "field 'llCount'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the holder's setData must not run until bind has filled
    // them again.
    target.needUrl = null;
    target.time = null;
    target.needTitle = null;
    target.needContent = null;
    target.needDes = null;
    target.needHistoryTime = null;
    target.llCount = null;
  }
}
