/*
 * Assigns the four view fields of one BdsHodler from its row. Each id is looked up, cast to the
 * field's type and stored, and unbind clears those fields to null. The holder's constructor
 * triggers bind through ButterKnife.bind before it sets the click listener on relativebdr, so that
 * field must already be assigned by then.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewBDRAdapter$BdsHodler$$ViewBinder<T extends NewBDRAdapter.BdsHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout lacking any of these ids makes findRequiredView throw while the holder is being
    // created, not when data is later set on it.
    view = finder.findRequiredView(source, R.id.im_bdr_cellog, "field 'im_ciocellog'");
    target.im_ciocellog = (ImageView) finder.castView(view, R.id.im_bdr_cellog, "field 'im_ciocellog'");
    view = finder.findRequiredView(source, R.id.tv_bdr_tiem, "field 'tv_ciotiem'");
    target.tv_ciotiem = (TextView) finder.castView(view, R.id.tv_bdr_tiem, "field 'tv_ciotiem'");
    view = finder.findRequiredView(source, R.id.tv_bdr_telte, "field 'tv_ciotelte'");
    target.tv_ciotelte = (TextView) finder.castView(view, R.id.tv_bdr_telte, "field 'tv_ciotelte'");
    view = finder.findRequiredView(source, R.id.relative_bdr, "field 'relativebdr'");
    target.relativebdr = (RelativeLayout) finder.castView(view, R.id.relative_bdr, "field 'relativebdr'");
  }

  @Override public void unbind(T target) {
    target.im_ciocellog = null;
    target.tv_ciotiem = null;
    target.tv_ciotelte = null;
    target.relativebdr = null;
  }
}
