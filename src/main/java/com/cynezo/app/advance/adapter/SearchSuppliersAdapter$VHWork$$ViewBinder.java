/*
 * Finds four views by resource ID in the source and assigns each to the matching field of a
 * SearchSuppliersAdapter.VHWork, clearing the same four fields on unbind. It runs from
 * ButterKnife.bind in the VHWork constructor, so search_suppliers_view must contain every ID.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SearchSuppliersAdapter$VHWork$$ViewBinder<T extends com.cynezo.app.advance.adapter.SearchSuppliersAdapter.VHWork> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID fails with the quoted field name in the message, and castView fails if the
    // view's type differs from the field's.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_need, "field 'llNeed'");
    target.llNeed = finder.castView(view, R.id.ll_need, "field 'llNeed'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.llNeed = null;
    target.tvContent = null;
  }
}
