/*
 * Fills eight view fields of a RecommendAdapter.EightViewHolder by finding each resource id in the
 * source, and unbind clears the same eight fields. Every lookup goes through the ButterKnife
 * Finder, which throws when a required id is absent, naming the field from the description string.
 * castView then converts the found View to the field's declared type and fails the same way on a
 * mismatch. The holder's fields are only filled after bind has run.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$EightViewHolder$$ViewBinder<T extends RecommendAdapter.EightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // Lowercase icon reads R.id.linear_icon, while capitalised Icon further down reads R.id.icon;
    // the names differ only by case, so mixing them up would put the wrong view in each field.
    view = finder.findRequiredView(source, R.id.linear_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.linear_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'Title'");
    target.Title = finder.castView(view, R.id.title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.name, "field 'Name'");
    target.Name = finder.castView(view, R.id.name, "field 'Name'");
    view = finder.findRequiredView(source, R.id.zw, "field 'Zw'");
    target.Zw = finder.castView(view, R.id.zw, "field 'Zw'");
    view = finder.findRequiredView(source, R.id.lin_onclick, "field 'linOnclick'");
    target.linOnclick = finder.castView(view, R.id.lin_onclick, "field 'linOnclick'");
    view = finder.findRequiredView(source, R.id.icon, "field 'Icon'");
    target.Icon = finder.castView(view, R.id.icon, "field 'Icon'");
    view = finder.findRequiredView(source, R.id.lin_onclicks, "field 'linOnclicks'");
    target.linOnclicks = finder.castView(view, R.id.lin_onclicks, "field 'linOnclicks'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referring to views from its old layout.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.icon = null;
    target.Title = null;
    target.Name = null;
    target.Zw = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
  }
}
