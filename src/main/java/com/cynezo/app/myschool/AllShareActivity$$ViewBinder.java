/*
 * Connects AllShareActivity's back icon, title and text fields to their views by id, and nulls
 * them again in unbind. Every lookup is required, so a layout missing any of the three ids makes
 * bind fail.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AllShareActivity$$ViewBinder<T extends AllShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  /**
   * Only the references are cleared; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.text = null;
  }
}
