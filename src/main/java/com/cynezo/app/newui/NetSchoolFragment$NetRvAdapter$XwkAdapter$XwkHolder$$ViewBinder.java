/*
 * Binds a degree card's image, title and clickable container from its item_degree row, and nulls
 * them on unbind. XwkAdapter's bind then loads the image, sets the title and gives item the tap
 * listener that opens the degree page.
 */
package com.cynezo.app.newui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NetSchoolFragment$NetRvAdapter$XwkAdapter$XwkHolder$$ViewBinder<T extends com.cynezo.app.newui.NetSchoolFragment.NetRvAdapter.XwkAdapter.XwkHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tv = null;
    target.item = null;
  }
}
