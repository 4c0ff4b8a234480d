/*
 * Copies the title, reply-count and container views of a topic search row into
 * SearchTopicAdapter.VHWork when that holder calls ButterKnife.bind.
 */
package com.cynezo.app.other.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SearchTopicAdapter$VHWork$$ViewBinder<T extends SearchTopicAdapter.VHWork> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in the source and cast to its field's type; the quoted field name is
   * what ButterKnife reports if a required view is absent.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_item_title, "field 'discussItemTitle'");
    target.discussItemTitle = finder.castView(view, R.id.discuss_item_title, "field 'discussItemTitle'");
    view = finder.findRequiredView(source, R.id.discuss_item_num, "field 'discussItemNum'");
    target.discussItemNum = finder.castView(view, R.id.discuss_item_num, "field 'discussItemNum'");
    view = finder.findRequiredView(source, R.id.discuss_item_ll, "field 'discussItemLl'");
    target.discussItemLl = finder.castView(view, R.id.discuss_item_ll, "field 'discussItemLl'");
  }

  /**
   * Clears the three view references.
   */
  @Override public void unbind(T target) {
    target.discussItemTitle = null;
    target.discussItemNum = null;
    target.discussItemLl = null;
  }
}
