/*
 * Fills a SoftwareAdapter.ViewHold's name and des fields from a row view. bind looks up each
 * required view by id and casts it into its field, and unbind sets both fields back to null.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SoftwareAdapter$ViewHold$$ViewBinder<T extends SoftwareAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'name'");
    target.name = finder.castView(view, R.id.tv_title, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_software_des, "field 'des'");
    target.des = finder.castView(view, R.id.tv_software_des, "field 'des'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.des = null;
  }
}
