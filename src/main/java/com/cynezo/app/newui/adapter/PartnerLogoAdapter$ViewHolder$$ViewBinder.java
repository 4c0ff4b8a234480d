/*
 * Binds PartnerLogoAdapter.ViewHolder's ivLogo to the view with id iv_logo in source, failing if
 * that view is absent. unbind clears the field again so the holder drops the view reference.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PartnerLogoAdapter$ViewHolder$$ViewBinder<T extends PartnerLogoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
  }
}
