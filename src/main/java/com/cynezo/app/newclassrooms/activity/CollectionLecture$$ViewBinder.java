/*
 * Binds the none_msg view of a CollectionLecture into its noneMsg field, failing if the layout
 * lacks that view, and clears the field on unbind.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CollectionLecture$$ViewBinder<T extends CollectionLecture> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
  }

  @Override public void unbind(T target) {
    target.noneMsg = null;
  }
}
