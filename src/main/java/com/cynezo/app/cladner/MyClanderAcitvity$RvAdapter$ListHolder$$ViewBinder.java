/*
 * Fills the four view fields of a ListHolder from its inflated row. Each id is looked up in source
 * and cast to the field's type, failing with the quoted field description if the id is absent.
 * unbind nulls the same four fields. No listeners are attached here, because row clicks are set in
 * the adapter's onBindViewHolder.
 */
package com.cynezo.app.cladner;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyClanderAcitvity$RvAdapter$ListHolder$$ViewBinder<T extends com.cynezo.app.cladner.MyClanderAcitvity.RvAdapter.ListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.timeTv = finder.castView(finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'"), R.id.time_tv, "field 'timeTv'");
    target.listeditIv = finder.castView(finder.findRequiredView(source, R.id.listedit_iv, "field 'listeditIv'"), R.id.listedit_iv, "field 'listeditIv'");
    target.colorTv = finder.castView(finder.findRequiredView(source, R.id.color_tv, "field 'colorTv'"), R.id.color_tv, "field 'colorTv'");
    target.item = finder.castView(finder.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.timeTv = null;
    target.listeditIv = null;
    target.colorTv = null;
    target.item = null;
  }
}
