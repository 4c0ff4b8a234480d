/*
 * Wires the header-row holder of ServiceContentListAdapter to its layout. bind looks up iv_logo,
 * tv_name and ll_title in the source view, casts each one to the matching field's type and stores
 * it. unbind sets those three fields back to null so the holder no longer refers to the views. The
 * quoted field name in each call is the text used to report a failed lookup.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceContentListAdapter$ViewHolder$$ViewBinder<T extends ServiceContentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.llTitle = null;
  }
}
