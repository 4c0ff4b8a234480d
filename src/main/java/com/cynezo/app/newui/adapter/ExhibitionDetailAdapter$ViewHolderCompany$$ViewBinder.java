/*
 * Looks up the product row's views by id, casts each to the holder's field type and stores it in
 * the holder. unbind sets the same four fields back to null, so the holder no longer refers to its
 * views.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionDetailAdapter$ViewHolderCompany$$ViewBinder<T extends ExhibitionDetailAdapter.ViewHolderCompany> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. An id absent from the layout, or a view of another type at
    // castView, stops bind with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.llItem = null;
  }
}
