/*
 * Connects the views of the past-discussion screen to its activity's fields and forwards taps on
 * four of them to one handler. bind looks up each view by id, casts it to the field's type and
 * stores it on the target. It also attaches click listeners to the collect, advance, share and
 * back views. unbind clears the same fields afterwards.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class NewDiscussPastActivity$$ViewBinder<T extends NewDiscussPastActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id makes ButterKnife throw at bind
   * time, and the quoted text names the field in that error. castView then casts the view to the
   * declared type of the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advance_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.advance_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.advance_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.advance_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.discuss_collect, "field 'discussCollect' and method 'onClick'");
    target.discussCollect = finder.castView(view, R.id.discuss_collect, "field 'discussCollect'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on collect sends only one
    // add or remove request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view goes to the same onClick as collect, share and back, and that method tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.discuss_advance, "field 'discussAdvance' and method 'onClick'");
    target.discussAdvance = finder.castView(view, R.id.discuss_advance, "field 'discussAdvance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_share, "field 'discussShare' and method 'onClick'");
    target.discussShare = finder.castView(view, R.id.discuss_share, "field 'discussShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The icons, the user row and the count label are bound for display only and get no listener.
    view = finder.findRequiredView(source, R.id.discuss_collect_icon, "field 'discussCollectIcon'");
    target.discussCollectIcon = finder.castView(view, R.id.discuss_collect_icon, "field 'discussCollectIcon'");
    view = finder.findRequiredView(source, R.id.discuss_advance_icon, "field 'discussAdvanceIcon'");
    target.discussAdvanceIcon = finder.castView(view, R.id.discuss_advance_icon, "field 'discussAdvanceIcon'");
    view = finder.findRequiredView(source, R.id.ll_user, "field 'll_user'");
    target.ll_user = finder.castView(view, R.id.ll_user, "field 'll_user'");
    view = finder.findRequiredView(source, R.id.iv_advance_back_new, "field 'iv_advance_back_new' and method 'onClick'");
    target.iv_advance_back_new = finder.castView(view, R.id.iv_advance_back_new, "field 'iv_advance_back_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.count_discuss, "field 'countDiscuss'");
    target.countDiscuss = finder.castView(view, R.id.count_discuss, "field 'countDiscuss'");
  }

  /**
   * Every field set in bind is cleared here, so the activity keeps no view references after
   * unbinding. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
    target.discussCollect = null;
    target.discussAdvance = null;
    target.discussShare = null;
    target.discussCollectIcon = null;
    target.discussAdvanceIcon = null;
    target.ll_user = null;
    target.iv_advance_back_new = null;
    target.countDiscuss = null;
  }
}
