/*
 * Copies the avatar, name, position and rlSearch views of a PeriodSeaAvaAdapter row into its
 * ViewHolder fields, and unbind clears all four. Here rlSearch is a LinearLayout, not the
 * RelativeLayout used in the PeriodSeaAdapter row.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PeriodSeaAvaAdapter$ViewHolder$$ViewBinder<T extends PeriodSeaAvaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, and each view is cast to the type declared on its field, so a
   * missing id or a mismatched view type fails at bind time and names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
    target.ivAva = (ImageView) finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = (TextView) finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = (LinearLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
  }

  @Override public void unbind(T target) {
    target.ivAva = null;
    target.name = null;
    target.position = null;
    target.rlSearch = null;
  }
}
