/*
 * Assigns the four view fields of ActivityWtlgAdapter.MyHolder from the item view by id. Each id
 * is looked up as a required view, so a missing one fails binding with a message naming the field,
 * and is then cast to the field's type. Field names differ from ids: wtlgUrl comes from iv_wtlg
 * and layvi from lay_vi. unbind resets all four fields to null.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ActivityWtlgAdapter$MyHolder$$ViewBinder<T extends com.cynezo.app.newactivity.adapter.ActivityWtlgAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wtlg, "field 'wtlgUrl'");
    target.wtlgUrl = finder.castView(view, R.id.iv_wtlg, "field 'wtlgUrl'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.lay_vi, "field 'layvi'");
    target.layvi = finder.castView(view, R.id.lay_vi, "field 'layvi'");
  }

  @Override public void unbind(T target) {
    target.wtlgUrl = null;
    target.tvData = null;
    target.tvTime = null;
    target.layvi = null;
  }
}
