/*
 * Binds the note header holder's title, logo, description and clickable container views to their
 * ids, and clears them on unbind. Each lookup requires the view to exist in source and to match
 * the field's type; otherwise binding fails and names the field.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseWareAdapter$HeaderHolder$$ViewBinder<T extends CourseWareAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the header views, so bind has to run
    // again before HeaderHolder.setData is used.
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvDesc = null;
    target.llAll = null;
  }
}
