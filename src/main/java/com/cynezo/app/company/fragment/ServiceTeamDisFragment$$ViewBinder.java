/*
 * Wires the four views that ServiceTeamDisFragment declares with @Bind to the views in its
 * inflated layout, and clears them again on unbind. Each lookup uses findRequiredView, so a layout
 * that lacks one of these ids fails at bind time, and the message names the quoted field.
 */
package com.cynezo.app.company.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceTeamDisFragment$$ViewBinder<T extends ServiceTeamDisFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = finder.castView(view, R.id.iv_null, "field 'iv_null'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    view = finder.findRequiredView(source, R.id.group_lv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.group_lv, "field 'recyclerView'");
  }

  /**
   * Drops every view reference so the fragment keeps none of the old layout once its views are
   * released.
   */
  @Override public void unbind(T target) {
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
    target.recyclerView = null;
  }
}
