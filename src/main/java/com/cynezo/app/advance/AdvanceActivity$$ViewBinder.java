/*
 * Looks up each view AdvanceActivity needs from the inflated layout and stores it in the
 * activity's package-visible fields. Six of those views are routed to the activity's single
 * onClick, which tells them apart by view id. bind must run before the activity touches any of
 * these fields, and unbind clears them afterward.
 */
package com.cynezo.app.advance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class AdvanceActivity$$ViewBinder<T extends AdvanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field, when the id is not in the layout, so
   * dropping an id from the layout breaks bind instead of leaving a null field. The one local view
   * is reused for every lookup, so each listener is attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advance_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.advance_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.advance_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.advance_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.discuss_collect, "field 'discussCollect' and method 'onClick'");
    target.discussCollect = finder.castView(view, R.id.discuss_collect, "field 'discussCollect'");
    // The debouncing listener ignores extra clicks in quick succession, so a double tap on collect
    // or reserve does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_advance, "field 'discussAdvance' and method 'onClick'");
    target.discussAdvance = finder.castView(view, R.id.discuss_advance, "field 'discussAdvance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_share, "field 'discussShare' and method 'onClick'");
    target.discussShare = finder.castView(view, R.id.discuss_share, "field 'discussShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two icons get no click listener; the activity only changes their backgrounds to show the
    // collect and reserve state.
    view = finder.findRequiredView(source, R.id.discuss_collect_icon, "field 'discussCollectIcon'");
    target.discussCollectIcon = finder.castView(view, R.id.discuss_collect_icon, "field 'discussCollectIcon'");
    view = finder.findRequiredView(source, R.id.discuss_advance_icon, "field 'discussAdvanceIcon'");
    target.discussAdvanceIcon = finder.castView(view, R.id.discuss_advance_icon, "field 'discussAdvanceIcon'");
    view = finder.findRequiredView(source, R.id.discuss_share2, "field 'discussShare2' and method 'onClick'");
    target.discussShare2 = finder.castView(view, R.id.discuss_share2, "field 'discussShare2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_discuss, "field 'startDiscuss' and method 'onClick'");
    target.startDiscuss = finder.castView(view, R.id.start_discuss, "field 'startDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two containers get no listener; onResponse shows one and hides the other depending on
    // whether the current user hosts the discussion.
    view = finder.findRequiredView(source, R.id.ll_grust, "field 'll_grust'");
    target.ll_grust = finder.castView(view, R.id.ll_grust, "field 'll_grust'");
    view = finder.findRequiredView(source, R.id.ll_user, "field 'll_user'");
    target.ll_user = finder.castView(view, R.id.ll_user, "field 'll_user'");
    view = finder.findRequiredView(source, R.id.iv_advance_back_new, "field 'iv_advance_back_new' and method 'onClick'");
    target.iv_advance_back_new = finder.castView(view, R.id.iv_advance_back_new, "field 'iv_advance_back_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all twelve fields that bind set, so the activity no longer references those views; the
   * click listeners remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
    target.discussCollect = null;
    target.discussAdvance = null;
    target.discussShare = null;
    target.discussCollectIcon = null;
    target.discussAdvanceIcon = null;
    target.discussShare2 = null;
    target.startDiscuss = null;
    target.ll_grust = null;
    target.ll_user = null;
    target.iv_advance_back_new = null;
  }
}
