/*
 * Attaches a CardPagerAdapter's cardIv and cardView fields to the image and card views found by id
 * in source, casting each one, and unbind clears both fields. Each bind overwrites them with the
 * views of the latest source.
 */
package com.cynezo.app.newactivity.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CardPagerAdapter$$ViewBinder<T extends CardPagerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_iv, "field 'cardIv'");
    target.cardIv = finder.castView(view, R.id.card_iv, "field 'cardIv'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    target.cardIv = null;
    target.cardView = null;
  }
}
