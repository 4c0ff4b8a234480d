/*
 * Binds the seven views of one history entry row, inflated from course_history_item_content, to
 * CourseHistoryAdapter.ViewHolder and nulls them in unbind. ViewHolder.setData writes to all of
 * these fields. Each id therefore has to exist in that layout, or bind throws and names the field.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseHistoryAdapter$ViewHolder$$ViewBinder<T extends com.cynezo.app.need.adapter.CourseHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The id need_url holds an ImageView in the holder; setData loads the course thumbnail into
    // it.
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
    // ll_count is the clickable area that setData wires to open the video detail screen.
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
  }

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
