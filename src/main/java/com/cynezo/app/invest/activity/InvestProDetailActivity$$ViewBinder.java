/*
 * Wires InvestProDetailActivity's views to its fields when ButterKnife binds the activity, and
 * clears them again on unbind. bind looks up each view by id in the source, casts it to the
 * field's type and assigns it. The base_back, ll_user, ll_apply and line_null views also get a
 * debounced click listener that forwards the tapped view to the activity's onViewClicked. unbind
 * belongs after bind: it nulls the same twelve fields so the activity no longer holds on to the
 * views.
 */
package com.cynezo.app.invest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class InvestProDetailActivity$$ViewBinder<T extends InvestProDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is not found in the source, and the description string names
   * the field in the error. So every id bound here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled. A quick double tap on the back arrow therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.userIcon = finder.castView(finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'");
    target.userName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_apply, "field 'llApply' and method 'onViewClicked'");
    target.llApply = finder.castView(view, R.id.ll_apply, "field 'llApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.common_lv, "field 'mListView'"), R.id.common_lv, "field 'mListView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'"), R.id.common_rv, "field 'mRefreshLayout'");
    target.ivNull = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
    target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'lineNull' and method 'onViewClicked'");
    target.lineNull = finder.castView(view, R.id.line_null, "field 'lineNull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned. The click listeners set in bind stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.userIcon = null;
    target.userName = null;
    target.llUser = null;
    target.llApply = null;
    target.baseRlTitle = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ivNull = null;
    target.tvNull = null;
    target.lineNull = null;
  }
}
