/*
 * Binds the row holder of ServiceListAdapter: bind looks up iv_logo, tv_title, tv_type and ll_all
 * in the source view, casts each to its field's type and stores it, and unbind sets all four
 * fields back to null. ll_all is the view that the holder later gives its click listener.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceListAdapter$ViewHolder$$ViewBinder<T extends ServiceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvType = null;
    target.llAll = null;
  }
}
