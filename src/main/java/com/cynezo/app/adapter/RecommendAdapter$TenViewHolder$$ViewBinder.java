/*
 * Fills six view fields of a RecommendAdapter.TenViewHolder from the source and nulls them on
 * unbind. Unlike most holders here, it binds no img view, only icon, Title, Keywords and the click
 * and Icon views. Each id is required and cast to its field type, so a missing or wrongly typed
 * view makes bind throw.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$TenViewHolder$$ViewBinder<T extends RecommendAdapter.TenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first lookup is R.id.linear_icon into icon; R.id.icon goes into the case-different Icon
    // field.
    view = finder.findRequiredView(source, R.id.linear_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.linear_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'Title'");
    target.Title = finder.castView(view, R.id.title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.keywords, "field 'Keywords'");
    target.Keywords = finder.castView(view, R.id.keywords, "field 'Keywords'");
    view = finder.findRequiredView(source, R.id.lin_onclick, "field 'linOnclick'");
    target.linOnclick = finder.castView(view, R.id.lin_onclick, "field 'linOnclick'");
    view = finder.findRequiredView(source, R.id.icon, "field 'Icon'");
    target.Icon = finder.castView(view, R.id.icon, "field 'Icon'");
    view = finder.findRequiredView(source, R.id.lin_onclicks, "field 'linOnclicks'");
    target.linOnclicks = finder.castView(view, R.id.lin_onclicks, "field 'linOnclicks'");
  }

  /**
   * Releases the six fields bind filled.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.Title = null;
    target.Keywords = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
  }
}
