/*
 * Binds the five TextView fields of SearchAdapter.ViewHolder to their views by id, and clears them
 * again in unbind. bind looks up each id under the given source, casts the view to the field's
 * type and stores it, going through the fields in the order they are declared.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and its message names the quoted
    // field. A row layout missing any of these ids therefore fails on the first bind instead of
    // failing later.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_description, "field 'description'");
    target.description = finder.castView(view, R.id.tv_description, "field 'description'");
    view = (View) finder.findRequiredView(source, R.id.tv_source, "field 'source'");
    target.source = finder.castView(view, R.id.tv_source, "field 'source'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'comment_count'");
    target.comment_count = finder.castView(view, R.id.tv_comment_count, "field 'comment_count'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.description = null;
    target.source = null;
    target.time = null;
    target.comment_count = null;
  }
}
