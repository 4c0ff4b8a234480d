/*
 * Fills a PagerNiceHolder's four view fields (logo, title, header and pager) by finding each id in
 * the source and casting the view; unbind nulls them again.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewActivityAdapter$PagerNiceHolder$$ViewBinder<T extends NewActivityAdapter.PagerNiceHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The CIO, group and nice pager holders read these same four ids from the shared pager layout,
   * so that layout must keep all of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  /**
   * Leaves the views as they are and drops only the holder's references.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.activityTitle = null;
    target.activityRl = null;
    target.mViewPager = null;
  }
}
