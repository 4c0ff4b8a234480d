/*
 * Assigns the five ButterKnife fields of a ViewPagerHolder by id from the source: the logo, the
 * vertical pager, the banner container, the banner entry and the pager wrapper. unbind nulls all
 * five. The holder's carousel views are not handled here; its constructor finds those itself.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewActivityAdapter$ViewPagerHolder$$ViewBinder<T extends NewActivityAdapter.ViewPagerHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required; a missing id or a view of the wrong type throws with the field named
   * in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'");
    target.mVerticalViewPager = finder.castView(view, R.id.vertical_view_pager, "field 'mVerticalViewPager'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.rlnew, "field 'rlnew'");
    target.rlnew = finder.castView(view, R.id.rlnew, "field 'rlnew'");
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.mVerticalViewPager = null;
    target.ll_all = null;
    target.rlnew = null;
    target.viewpage = null;
  }
}
