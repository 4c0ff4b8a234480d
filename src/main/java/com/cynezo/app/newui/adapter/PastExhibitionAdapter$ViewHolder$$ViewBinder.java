/*
 * Finds the three views of PastExhibitionAdapter.ViewHolder in a row by resource id, casts each to
 * its field's type and stores it, and unbind sets the same three fields back to null. Each lookup
 * uses findRequiredView, so a row without one of the ids stops binding with an error that names
 * the missing field.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PastExhibitionAdapter$ViewHolder$$ViewBinder<T extends PastExhibitionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
