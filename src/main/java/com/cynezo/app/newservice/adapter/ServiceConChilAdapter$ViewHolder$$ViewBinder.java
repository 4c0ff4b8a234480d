/*
 * Binds the title, name and ll_all container of a service row to ServiceConChilAdapter.ViewHolder
 * by resource id, naming the field when a required view is absent. It clears the same three fields
 * on unbind so the holder releases the row's views.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceConChilAdapter$ViewHolder$$ViewBinder<T extends ServiceConChilAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.ll_all = null;
  }
}
