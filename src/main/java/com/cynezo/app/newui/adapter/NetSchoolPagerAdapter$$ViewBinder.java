/*
 * Binds the card image and CardView fields of NetSchoolPagerAdapter to views in a page root, and
 * clears them in unbind.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NetSchoolPagerAdapter$$ViewBinder<T extends NetSchoolPagerAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is the adapter itself, so each bind overwrites both fields with the views of the
   * page bound most recently.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_iv, "field 'cardIv'");
    target.cardIv = finder.castView(view, R.id.card_iv, "field 'cardIv'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
  }

  @Override public void unbind(T target) {
    target.cardIv = null;
    target.cardView = null;
  }
}
