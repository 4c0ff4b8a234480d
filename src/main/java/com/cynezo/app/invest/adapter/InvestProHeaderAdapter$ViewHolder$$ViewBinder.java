/*
 * Looks up the image_item and image_item_un ImageViews of an InvestProHeaderAdapter item and
 * stores them in the holder's imageItem and image_item_un fields; both lookups are required.
 */
package com.cynezo.app.invest.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class InvestProHeaderAdapter$ViewHolder$$ViewBinder<T extends InvestProHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_item, "field 'imageItem'");
    target.imageItem = finder.castView(view, R.id.image_item, "field 'imageItem'");
    view = finder.findRequiredView(source, R.id.image_item_un, "field 'image_item_un'");
    target.image_item_un = finder.castView(view, R.id.image_item_un, "field 'image_item_un'");
  }

  /**
   * Clears exactly the two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.imageItem = null;
    target.image_item_un = null;
  }
}
