/*
 * Binds the logo, name and title container of the company header row to
 * ServiceConHeaderListAdapter.ViewHolder by resource id, each through a required lookup that names
 * the field it fills. It nulls the three fields on unbind so the holder no longer refers to the
 * row.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceConHeaderListAdapter$ViewHolder$$ViewBinder<T extends ServiceConHeaderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.llTitle = null;
  }
}
