/*
 * Finds a list row's image, text and clickable container views by id in the row view and stores
 * them on the row holder's fields, and clears those fields on unbind; the holder's constructor
 * triggers this through ButterKnife.bind.
 */
package com.cynezo.app.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class XwkListActivity$XwkAdapter$XwkHolder$$ViewBinder<T extends XwkListActivity.XwkAdapter.XwkHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks the id, findRequiredView fails with the quoted description instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.tv = null;
    target.item = null;
  }
}
