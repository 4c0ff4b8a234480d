/*
 * Binder for ExhibitionItemAdapter.ViewHolder: bind looks up four required views (logo, title,
 * go-into arrow and the row layout), casts each and stores it in its field. findRequiredView fails
 * with the field name if a view is absent from the layout. unbind sets all four fields back to
 * null so the holder stops holding the views.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionItemAdapter$ViewHolder$$ViewBinder<T extends ExhibitionItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_gointo, "field 'ivGointo'");
    target.ivGointo = finder.castView(view, R.id.iv_gointo, "field 'ivGointo'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.ivGointo = null;
    target.llItem = null;
  }
}
