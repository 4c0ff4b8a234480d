/*
 * Fills seven view fields of a RecommendAdapter.NineViewHolder by finding each resource id in the
 * source with the ButterKnife Finder and casting it to the field's type. If a required id is
 * missing, or a view has the wrong type, bind throws. unbind then sets each of the seven fields
 * back to null, so a holder may be bound again.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$NineViewHolder$$ViewBinder<T extends RecommendAdapter.NineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // icon is filled from R.id.linear_icon, while Icon is filled later from R.id.icon.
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
   * Clears the seven fields bind set.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.icon = null;
    target.Title = null;
    target.Keywords = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
  }
}
