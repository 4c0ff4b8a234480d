/*
 * Connects six annotated view fields of FirmWriteDisActivity to views in its layout. bind looks up
 * each id in the source through the ButterKnife finder and casts the result into the matching
 * field. unbind sets the same six fields back to null.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class FirmWriteDisActivity$$ViewBinder<T extends FirmWriteDisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the source,
    // so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'backClose'");
    target.backClose = finder.castView(view, R.id.btn_back_close, "field 'backClose'");
    view = finder.findRequiredView(source, R.id.discuss_send, "field 'send'");
    target.send = finder.castView(view, R.id.discuss_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.discuss_write_rbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.discuss_write_rbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.discuss_write_ed, "field 'writeEd'");
    target.writeEd = finder.castView(view, R.id.discuss_write_ed, "field 'writeEd'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'icon'");
    target.icon = finder.castView(view, R.id.image_logo, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title_firm, "field 'title'");
    target.title = finder.castView(view, R.id.title_firm, "field 'title'");
  }

  /**
   * Clears exactly the fields that bind filled, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.backClose = null;
    target.send = null;
    target.ratingBar = null;
    target.writeEd = null;
    target.icon = null;
    target.title = null;
  }
}
