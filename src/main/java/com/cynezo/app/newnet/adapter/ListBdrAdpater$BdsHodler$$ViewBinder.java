/*
 * ButterKnife uses this binder to fill the four view fields of a ListBdrAdpater.BdsHodler from its
 * row layout and to null them on unbind.
 */
package com.cynezo.app.newnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ListBdrAdpater$BdsHodler$$ViewBinder<T extends ListBdrAdpater.BdsHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if its id is missing from the inflated row, so
    // the layout must contain all four.
    view = finder.findRequiredView(source, R.id.im_bdr_cellog, "field 'im_ciocellog'");
    target.im_ciocellog = finder.castView(view, R.id.im_bdr_cellog, "field 'im_ciocellog'");
    view = finder.findRequiredView(source, R.id.tv_bdr_tiem, "field 'tv_ciotiem'");
    target.tv_ciotiem = finder.castView(view, R.id.tv_bdr_tiem, "field 'tv_ciotiem'");
    view = finder.findRequiredView(source, R.id.tv_bdr_telte, "field 'tv_ciotelte'");
    target.tv_ciotelte = finder.castView(view, R.id.tv_bdr_telte, "field 'tv_ciotelte'");
    view = finder.findRequiredView(source, R.id.relative_bdr, "field 'relativebdr'");
    target.relativebdr = finder.castView(view, R.id.relative_bdr, "field 'relativebdr'");
  }

  /**
   * Clears every field assigned in bind, releasing the holder's view references.
   */
  @Override public void unbind(T target) {
    target.im_ciocellog = null;
    target.tv_ciotiem = null;
    target.tv_ciotelte = null;
    target.relativebdr = null;
  }
}
