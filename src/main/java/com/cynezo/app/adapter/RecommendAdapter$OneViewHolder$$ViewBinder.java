/*
 * Binds eight view fields of a RecommendAdapter.OneViewHolder from resource ids in the source and
 * clears them in unbind. Each id is looked up with findRequiredView, which throws if it is absent,
 * and castView converts the result to the field's type. Both nameZw and Zw are filled, from the
 * two distinct ids name_zw and zw. unbind must follow bind to release the same fields.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$OneViewHolder$$ViewBinder<T extends RecommendAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.linear_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.linear_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'Title'");
    target.Title = finder.castView(view, R.id.title, "field 'Title'");
    // nameZw reads R.id.name_zw and Zw reads R.id.zw; they are separate views, so both ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.name_zw, "field 'nameZw'");
    target.nameZw = finder.castView(view, R.id.name_zw, "field 'nameZw'");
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
   * Sets all eight fields back to null.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.icon = null;
    target.Title = null;
    target.nameZw = null;
    target.Zw = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
  }
}
