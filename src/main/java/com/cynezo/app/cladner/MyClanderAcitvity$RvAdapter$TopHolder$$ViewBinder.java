/*
 * Fills the two TextView fields of a TopHolder, the header row of the adapter, by required lookup
 * and cast from the inflated view, and unbind clears them. A layout lacking either id fails during
 * binding with the quoted field description.
 */
package com.cynezo.app.cladner;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyClanderAcitvity$RvAdapter$TopHolder$$ViewBinder<T extends com.cynezo.app.cladner.MyClanderAcitvity.RvAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.gongliTv = finder.castView(finder.findRequiredView(source, R.id.gongli_tv, "field 'gongliTv'"), R.id.gongli_tv, "field 'gongliTv'");
    target.nongliTv = finder.castView(finder.findRequiredView(source, R.id.nongli_tv, "field 'nongliTv'"), R.id.nongli_tv, "field 'nongliTv'");
  }

  @Override public void unbind(T target) {
    target.gongliTv = null;
    target.nongliTv = null;
  }
}
