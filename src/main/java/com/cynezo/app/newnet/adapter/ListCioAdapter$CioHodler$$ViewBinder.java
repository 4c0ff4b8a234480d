/*
 * ButterKnife calls this binder to set the four view fields of a ListCioAdapter.CioHodler from the
 * row layout, and to clear them on unbind.
 */
package com.cynezo.app.newnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ListCioAdapter$CioHodler$$ViewBinder<T extends ListCioAdapter.CioHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so every id here must
    // be present in the row layout.
    view = finder.findRequiredView(source, R.id.im_cio_cellog, "field 'im_ciocellog'");
    target.im_ciocellog = finder.castView(view, R.id.im_cio_cellog, "field 'im_ciocellog'");
    view = finder.findRequiredView(source, R.id.tv_cio_tiem, "field 'tv_ciotiem'");
    target.tv_ciotiem = finder.castView(view, R.id.tv_cio_tiem, "field 'tv_ciotiem'");
    view = finder.findRequiredView(source, R.id.tv_cio_telte, "field 'tv_ciotelte'");
    target.tv_ciotelte = finder.castView(view, R.id.tv_cio_telte, "field 'tv_ciotelte'");
    view = finder.findRequiredView(source, R.id.relative_cio, "field 'relativecio'");
    target.relativecio = finder.castView(view, R.id.relative_cio, "field 'relativecio'");
  }

  /**
   * Sets each field that bind assigned back to null, dropping the holder's view references.
   */
  @Override public void unbind(T target) {
    target.im_ciocellog = null;
    target.tv_ciotiem = null;
    target.tv_ciotelte = null;
    target.relativecio = null;
  }
}
