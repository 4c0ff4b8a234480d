/*
 * Resolves the people row's four views by id into its holder and releases them on unbind. The
 * lookups match those of the product and position rows because all three rows inflate the same
 * layout.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionDetailAdapter$ViewHolderUser$$ViewBinder<T extends ExhibitionDetailAdapter.ViewHolderUser> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type stops binding here, before the holder's constructor
    // sets the icon and title.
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
