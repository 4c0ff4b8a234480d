/*
 * Binds the single name field of a SoftwareCatalogListAdapter.ViewHold to the
 * tv_software_catalog_name view in bind, and sets it back to null in unbind.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SoftwareCatalogListAdapter$ViewHold$$ViewBinder<T extends SoftwareCatalogListAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_software_catalog_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_software_catalog_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
