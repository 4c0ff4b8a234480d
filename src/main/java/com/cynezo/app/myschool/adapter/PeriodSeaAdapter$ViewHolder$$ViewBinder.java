/*
 * Copies the title and rlSearch views of a PeriodSeaAdapter row into its ViewHolder fields, and
 * unbind sets both back to null so the holder no longer refers to that row.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PeriodSeaAdapter$ViewHolder$$ViewBinder<T extends PeriodSeaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout without R.id.title or R.id.rl_search fails here with
   * the quoted field name instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.rlSearch = null;
  }
}
