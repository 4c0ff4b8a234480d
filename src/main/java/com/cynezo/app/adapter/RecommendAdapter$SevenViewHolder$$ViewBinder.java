/*
 * Fills eight view fields of a RecommendAdapter.SevenViewHolder from the source, using the
 * ButterKnife Finder to locate each resource id and castView to give it the field's type. The
 * holder carries two images, img and imgBack, and a Count view next to the shared title and click
 * containers. A missing id or a type mismatch makes bind throw, and unbind releases the same eight
 * fields.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$SevenViewHolder$$ViewBinder<T extends RecommendAdapter.SevenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // imgBack uses its own id, R.id.img_back, so it never shares a view with img.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // icon comes from R.id.linear_icon, and the capitalised Icon below comes from R.id.icon.
    view = finder.findRequiredView(source, R.id.linear_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.linear_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'Title'");
    target.Title = finder.castView(view, R.id.title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.count, "field 'Count'");
    target.Count = finder.castView(view, R.id.count, "field 'Count'");
    view = finder.findRequiredView(source, R.id.lin_onclick, "field 'linOnclick'");
    target.linOnclick = finder.castView(view, R.id.lin_onclick, "field 'linOnclick'");
    view = finder.findRequiredView(source, R.id.icon, "field 'Icon'");
    target.Icon = finder.castView(view, R.id.icon, "field 'Icon'");
    view = finder.findRequiredView(source, R.id.lin_onclicks, "field 'linOnclicks'");
    target.linOnclicks = finder.castView(view, R.id.lin_onclicks, "field 'linOnclicks'");
  }

  /**
   * Nulls every field, both image fields included.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.imgBack = null;
    target.icon = null;
    target.Title = null;
    target.Count = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
  }
}
