/*
 * Connects a NewActivityListActivity to its layout. bind looks up the title bar pieces, the
 * RecyclerView and its XRefreshView container by id. Clicks on the back image, the title text and
 * the right image all go to the single onViewClicked(View), which receives the clicked view and
 * switches on its id. Each click passes through a debouncing listener, so rapid repeat taps are
 * collapsed. unbind nulls all seven fields.
 */
package com.cynezo.app.newactivity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.widget.xrefresh.XRefreshView;

public class NewActivityListActivity$$ViewBinder<T extends NewActivityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.<ImageView>castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is click-wired as well, but onViewClicked's switch has no case for its id, so a
    // tap there falls through without effect.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.<TextView>castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand text and the title-bar container get fields only and no click handler.
    view = finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'");
    target.baseTitleRight = finder.<TextView>castView(view, R.id.base_title_right, "field 'baseTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.<ImageView>castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'");
    target.baseRlTitle = finder.<RelativeLayout>castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
    // The list is found under recycler_view_rv and its refresh container under xrefreshview; both
    // are required, so the layout must define these ids.
    view = finder.findRequiredView(source, R.id.recycler_view_rv, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view_rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.<XRefreshView>castView(view, R.id.xrefreshview, "field 'xRefreshView'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.recyclerView = null;
    target.xRefreshView = null;
  }
}
