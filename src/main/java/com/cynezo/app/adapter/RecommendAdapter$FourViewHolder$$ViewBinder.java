/*
 * Binds eleven views of a RecommendAdapter.FourViewHolder, the most of any holder here, by finding
 * each resource id in the source and casting it to its field's type. Besides the shared img, icon,
 * Title, linOnclick, Icon and linOnclicks views, it fills a second group made of ll1, rl2, img2,
 * title2 and cat_name. All ids are required, so the layout must contain both groups even if only
 * one is shown. unbind nulls all eleven fields.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$FourViewHolder$$ViewBinder<T extends RecommendAdapter.FourViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // icon takes R.id.linear_icon and Icon takes R.id.icon, two fields separated only by letter
    // case.
    view = finder.findRequiredView(source, R.id.linear_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.linear_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'Title'");
    target.Title = finder.castView(view, R.id.title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.lin_onclick, "field 'linOnclick'");
    target.linOnclick = finder.castView(view, R.id.lin_onclick, "field 'linOnclick'");
    view = finder.findRequiredView(source, R.id.icon, "field 'Icon'");
    target.Icon = finder.castView(view, R.id.icon, "field 'Icon'");
    view = finder.findRequiredView(source, R.id.lin_onclicks, "field 'linOnclicks'");
    target.linOnclicks = finder.castView(view, R.id.lin_onclicks, "field 'linOnclicks'");
    // The second group begins here, and every id in it is also looked up with findRequiredView, so
    // a missing one throws.
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.cat_name, "field 'cat_name'");
    target.cat_name = finder.castView(view, R.id.cat_name, "field 'cat_name'");
  }

  /**
   * Nulls both groups of fields, mirroring bind.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.icon = null;
    target.Title = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
    target.ll1 = null;
    target.rl2 = null;
    target.img2 = null;
    target.title2 = null;
    target.cat_name = null;
  }
}
