/*
 * Binds the eight views of a PlayPupView.ViewHolder from an inflated layout and clears them again.
 * bind looks up each view by its id through the ButterKnife finder and casts it to the field's
 * declared type. unbind sets every field back to null so the holder stops referencing the views.
 */
package com.cynezo.app.JCVideoPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PlayPupView$ViewHolder$$ViewBinder<T extends PlayPupView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error if the id is absent from the source; the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.ava, "field 'ava'");
    target.ava = finder.castView(view, R.id.ava, "field 'ava'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zy, "field 'zy'");
    target.zy = finder.castView(view, R.id.zy, "field 'zy'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view = finder.findRequiredView(source, R.id.content1, "field 'content1'");
    target.content1 = finder.castView(view, R.id.content1, "field 'content1'");
  }

  /**
   * Only the eight fields bound above are cleared.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.close = null;
    target.ava = null;
    target.name = null;
    target.zy = null;
    target.content = null;
    target.details = null;
    target.content1 = null;
  }
}
