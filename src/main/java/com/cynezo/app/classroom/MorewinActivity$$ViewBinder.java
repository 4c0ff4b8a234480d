/*
 * Binds MorewinActivity's close image and grid RecyclerView by id when bind is called, and sets
 * both fields back to null on unbind; both views must be present in the source.
 */
package com.cynezo.app.classroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MorewinActivity$$ViewBinder<T extends MorewinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.close = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.center_music_window_close, "field 'close'"), R.id.center_music_window_close, "field 'close'");
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    target.close = null;
    target.rv = null;
  }
}
