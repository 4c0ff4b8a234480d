/*
 * Wires the header holder's fields for ButterKnife. bind finds rv_question and ll_all in the
 * source view and casts them into the holder, and fails if either view is missing. unbind nulls
 * both fields so the holder no longer holds its views.
 */
package com.cynezo.app.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CommonQuestionAdapter$ViewHolder$$ViewBinder<T extends CommonQuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_question, "field 'rv_question'");
    target.rv_question = finder.castView(view, R.id.rv_question, "field 'rv_question'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override public void unbind(T target) {
    target.rv_question = null;
    target.llAll = null;
  }
}
