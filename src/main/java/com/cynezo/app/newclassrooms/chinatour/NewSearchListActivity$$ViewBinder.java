/*
 * Looks up each bound view by its resource id in source, casts it, and stores it in the matching
 * field of the target activity; it also sends the back image's clicks to target.onClick.
 * findRequiredView fails when an id is missing from the layout, so the layout must hold all five
 * views.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class NewSearchListActivity$$ViewBinder<T extends NewSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.Fri_back, "field 'FriBack' and method 'onClick'");
    target.FriBack = (ImageView) finder.castView(view, R.id.Fri_back, "field 'FriBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView13, "field 'textView13'"), R.id.textView13, "field 'textView13'");
    target.viewPagerLine = (View) finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.commonLv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.common_lv, "field 'commonLv'"), R.id.common_lv, "field 'commonLv'");
    target.commonRv = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'commonRv'"), R.id.common_rv, "field 'commonRv'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds those views after unbinding.
   */
  @Override public void unbind(T target) {
    target.FriBack = null;
    target.textView13 = null;
    target.viewPagerLine = null;
    target.commonLv = null;
    target.commonRv = null;
  }
}
