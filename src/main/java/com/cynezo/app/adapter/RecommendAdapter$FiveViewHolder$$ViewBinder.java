/*
 * Fills eight view fields of a RecommendAdapter.FiveViewHolder from the source and clears them on
 * unbind. Each field is found by id through the ButterKnife Finder, which throws if the view is
 * missing, and castView then adapts the view to the field's type. It differs from the holders with
 * keywords by having a Desc text and a videotvll view. Fields hold views only between bind and
 * unbind.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$FiveViewHolder$$ViewBinder<T extends RecommendAdapter.FiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.linear_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.linear_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'Title'");
    target.Title = finder.castView(view, R.id.title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.desc, "field 'Desc'");
    target.Desc = finder.castView(view, R.id.desc, "field 'Desc'");
    view = finder.findRequiredView(source, R.id.lin_onclick, "field 'linOnclick'");
    target.linOnclick = finder.castView(view, R.id.lin_onclick, "field 'linOnclick'");
    view = finder.findRequiredView(source, R.id.icon, "field 'Icon'");
    target.Icon = finder.castView(view, R.id.icon, "field 'Icon'");
    view = finder.findRequiredView(source, R.id.lin_onclicks, "field 'linOnclicks'");
    target.linOnclicks = finder.castView(view, R.id.lin_onclicks, "field 'linOnclicks'");
    // videotvll is required like the other views, so a layout without R.id.videotvll makes bind
    // throw before the holder can be used.
    view = finder.findRequiredView(source, R.id.videotvll, "field 'videotvll'");
    target.videotvll = finder.castView(view, R.id.videotvll, "field 'videotvll'");
  }

  /**
   * Removes every reference bind stored, including videotvll.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.icon = null;
    target.Title = null;
    target.Desc = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
    target.videotvll = null;
  }
}
