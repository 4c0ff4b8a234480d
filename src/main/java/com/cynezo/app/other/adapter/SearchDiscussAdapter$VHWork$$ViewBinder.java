/*
 * Binds the three views of a SearchDiscussAdapter.VHWork row by id: the title and count text views
 * and the clickable container. findRequiredView fails if any id is missing from the row, and
 * castView converts each view to the field's type. unbind sets the same three fields back to null,
 * so the holder must not touch them afterwards.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SearchDiscussAdapter$VHWork$$ViewBinder<T extends SearchDiscussAdapter.VHWork> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_item_title, "field 'discussItemTitle'");
    target.discussItemTitle = finder.castView(view, R.id.discuss_item_title, "field 'discussItemTitle'");
    view = finder.findRequiredView(source, R.id.discuss_item_num, "field 'discussItemNum'");
    target.discussItemNum = finder.castView(view, R.id.discuss_item_num, "field 'discussItemNum'");
    view = finder.findRequiredView(source, R.id.discuss_item_ll, "field 'discussItemLl'");
    target.discussItemLl = finder.castView(view, R.id.discuss_item_ll, "field 'discussItemLl'");
  }

  @Override public void unbind(T target) {
    target.discussItemTitle = null;
    target.discussItemNum = null;
    target.discussItemLl = null;
  }
}
