/*
 * Binds the head adapter's four row views to its ViewHolder fields through ButterKnife. bind finds
 * each required view by id and casts it into its field, and unbind clears the same fields.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VipServiceHeadAdapter$ViewHolder$$ViewBinder<T extends VipServiceHeadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the head item layout, because a missing required view makes bind fail.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_golden, "field 'ivGolden'");
    target.ivGolden = finder.castView(view, R.id.iv_golden, "field 'ivGolden'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views until the holder is bound again.
    target.ivLogo = null;
    target.ivGolden = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
