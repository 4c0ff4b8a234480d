/*
 * Binds the row's image_item view into SharePopHeaderAdapter.ViewHolder.imageItem on bind, failing
 * with the quoted field name if it is missing or not an ImageView. unbind clears it again.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SharePopHeaderAdapter$ViewHolder$$ViewBinder<T extends SharePopHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_item, "field 'imageItem'");
    target.imageItem = finder.castView(view, R.id.image_item, "field 'imageItem'");
  }

  @Override public void unbind(T target) {
    target.imageItem = null;
  }
}
