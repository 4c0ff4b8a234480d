/*
 * Binds each row view of the content adapter to its ViewHolder field through ButterKnife. bind
 * looks up each required view by resource id in the source, casts it and stores it in the matching
 * field. unbind clears the same seven fields.
 */
package com.cynezo.app.need.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * ButterKnife.bind on a VipServiceContentAdapter.ViewHolder uses this binder. The bound T gives it
 * direct access to the holder's package-private view fields.
 */
public class VipServiceContentAdapter$ViewHolder$$ViewBinder<T extends VipServiceContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so every id
    // here must exist in each layout bound to this holder.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_golden, "field 'ivGolden'");
    target.ivGolden = finder.castView(view, R.id.iv_golden, "field 'ivGolden'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.clRoot = finder.castView(view, R.id.cl_root, "field 'clRoot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's view references. The fields stay unusable until bind
    // runs again.
    target.ivLogo = null;
    target.ivLock = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivGolden = null;
    target.ivNext = null;
    target.clRoot = null;
  }
}
