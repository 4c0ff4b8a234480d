/*
 * ButterKnife uses this binder to fill the four view fields of a ListBbsAdapter.BbsHodler from its
 * row layout, and to clear them on unbind.
 */
package com.cynezo.app.newnet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ListBbsAdapter$BbsHodler$$ViewBinder<T extends ListBbsAdapter.BbsHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is absent from the layout, so
    // all four ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.im_bbs_cellog, "field 'im_ciocellog'");
    target.im_ciocellog = finder.castView(view, R.id.im_bbs_cellog, "field 'im_ciocellog'");
    view = finder.findRequiredView(source, R.id.tv_bbs_tiem, "field 'tv_ciotiem'");
    target.tv_ciotiem = finder.castView(view, R.id.tv_bbs_tiem, "field 'tv_ciotiem'");
    view = finder.findRequiredView(source, R.id.tv_bbs_telte, "field 'tv_ciotelte'");
    target.tv_ciotelte = finder.castView(view, R.id.tv_bbs_telte, "field 'tv_ciotelte'");
    view = finder.findRequiredView(source, R.id.relative_bbs, "field 'relativebbs'");
    target.relativebbs = finder.castView(view, R.id.relative_bbs, "field 'relativebbs'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.im_ciocellog = null;
    target.tv_ciotiem = null;
    target.tv_ciotelte = null;
    target.relativebbs = null;
  }
}
