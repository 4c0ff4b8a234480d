/*
 * Wires each view field of a PopupFavoriteProAdapter.ViewHolder to its widget in a row view, and
 * later releases those references. bind looks up eleven ids under source through the ButterKnife
 * finder and stores the cast results. unbind nulls the same eleven fields, so the holder no longer
 * references the row's widgets.
 */
package com.cynezo.app.invest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * T may be any subclass of the holder, since only fields declared on
 * PopupFavoriteProAdapter.ViewHolder are written.
 */
public class PopupFavoriteProAdapter$ViewHolder$$ViewBinder<T extends PopupFavoriteProAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a widget of the wrong class throws here, with the quoted field name in the
    // message, instead of failing later in setData.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    // The field name and the id differ here. The quoted description uses the field name, so an
    // error for rv_list names mListView.
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'mListView'"), R.id.rv_list, "field 'mListView'");
    target.ivLogo = finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    target.ivUnlogo = finder.castView((View) finder.findRequiredView(source, R.id.iv_unlogo, "field 'ivUnlogo'"), R.id.iv_unlogo, "field 'ivUnlogo'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvAgree = finder.castView((View) finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree'"), R.id.tv_agree, "field 'tvAgree'");
    target.tvLook = finder.castView((View) finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'"), R.id.tv_look, "field 'tvLook'");
    target.ll_all = finder.castView((View) finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
    target.tv_red = finder.castView((View) finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'"), R.id.tv_red, "field 'tv_red'");
  }

  /**
   * Clears each field set by bind; setData must not run on the holder afterwards.
   */
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvType = null;
    target.tvDesc = null;
    target.mListView = null;
    target.ivLogo = null;
    target.ivUnlogo = null;
    target.tvAddress = null;
    target.tvAgree = null;
    target.tvLook = null;
    target.ll_all = null;
    target.tv_red = null;
  }
}
