/*
 * Wires a PagerHolder's title, tv_all label, header row and pager to views in its item layout.
 * bind resolves and casts each id from source onto target in order, and unbind sets the four
 * fields back to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$PagerHolder$$ViewBinder<T extends NewNeedAdapter.PagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    // The id is viewpager but the field is mViewPager, and castView requires the view to be an
    // ActivityViewpager.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.tvAll = null;
    target.activityRl = null;
    target.mViewPager = null;
  }
}
