/*
 * Binds nine views of a RecommendAdapter.ElevenViewHolder from the source by resource id and
 * releases them again in unbind. bind runs the same two steps for each field: the Finder locates
 * the required view and throws if it is missing, then castView turns it into the field's type. The
 * shared local view only carries each lookup result into its cast. bind must run before any field
 * is read, and unbind undoes exactly the fields bind filled.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$ElevenViewHolder$$ViewBinder<T extends RecommendAdapter.ElevenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Three image slots come from the separate ids content_img_one, content_img_tow and
    // content_img_three, kept in that order.
    view = finder.findRequiredView(source, R.id.content_img_one, "field 'imgOne'");
    target.imgOne = finder.castView(view, R.id.content_img_one, "field 'imgOne'");
    view = finder.findRequiredView(source, R.id.content_img_tow, "field 'imgTow'");
    target.imgTow = finder.castView(view, R.id.content_img_tow, "field 'imgTow'");
    view = finder.findRequiredView(source, R.id.content_img_three, "field 'imgThree'");
    target.imgThree = finder.castView(view, R.id.content_img_three, "field 'imgThree'");
    // icon comes from R.id.linear_icon and Icon from R.id.icon; swapping the two case-different
    // names would bind the wrong views.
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
   * Clears all nine fields, matching bind one for one.
   */
  @Override public void unbind(T target) {
    target.imgOne = null;
    target.imgTow = null;
    target.imgThree = null;
    target.icon = null;
    target.Title = null;
    target.Keywords = null;
    target.linOnclick = null;
    target.Icon = null;
    target.linOnclicks = null;
  }
}
