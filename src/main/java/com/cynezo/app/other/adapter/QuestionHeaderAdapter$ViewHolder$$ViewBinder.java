/*
 * Attaches the tv_common view of the row to the tvCommon field of a
 * QuestionHeaderAdapter.ViewHolder through Butter Knife, failing if the view is absent, and clears
 * that field again on unbind.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class QuestionHeaderAdapter$ViewHolder$$ViewBinder<T extends QuestionHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common, "field 'tvCommon'");
    target.tvCommon = finder.castView(view, R.id.tv_common, "field 'tvCommon'");
  }

  @Override public void unbind(T target) {
    target.tvCommon = null;
  }
}
