/*
 * Fills a NewWltgListAdapter.MyHolder from its row. bind finds the thumbnail image, the title and
 * time text views and the clickable linear layout by id in source, casts each one and stores it in
 * the holder's matching field. unbind nulls all four. The quoted field name in each lookup labels
 * the failure if that id is missing from the layout.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewWltgListAdapter$MyHolder$$ViewBinder<T extends NewWltgListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_thumb, "field 'circleUrl'");
    target.circleUrl = finder.castView(view, R.id.im_thumb, "field 'circleUrl'");
    view = finder.findRequiredView(source, R.id.tv_telte, "field 'circleTitle'");
    target.circleTitle = finder.castView(view, R.id.tv_telte, "field 'circleTitle'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tv_times'");
    target.tv_times = finder.castView(view, R.id.tv_times, "field 'tv_times'");
    view = finder.findRequiredView(source, R.id.lin_vi, "field 'lin_vi'");
    target.lin_vi = finder.castView(view, R.id.lin_vi, "field 'lin_vi'");
  }

  @Override
  public void unbind(T target) {
    target.circleUrl = null;
    target.circleTitle = null;
    target.tv_times = null;
    target.lin_vi = null;
  }
}
