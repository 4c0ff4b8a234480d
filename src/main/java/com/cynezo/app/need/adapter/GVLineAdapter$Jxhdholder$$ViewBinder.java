/*
 * Fills GVLineAdapter.Jxhdholder's four view fields from its item layout by id, failing with a
 * message that names the field if an id is absent. unbind clears all four back to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class GVLineAdapter$Jxhdholder$$ViewBinder<T extends GVLineAdapter.Jxhdholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  /**
   * Drops only the holder's references and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.ivLogo = null;
    target.llAll = null;
  }
}
