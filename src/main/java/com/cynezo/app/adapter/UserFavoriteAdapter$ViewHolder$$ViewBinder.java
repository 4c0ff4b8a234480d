/*
 * Binds the title field of UserFavoriteAdapter.ViewHolder to the required tv_favorite_title view
 * found in the source. On unbind it sets the field to null so the holder no longer refers to the
 * view.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UserFavoriteAdapter$ViewHolder$$ViewBinder<T extends UserFavoriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_favorite_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_favorite_title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
  }
}
