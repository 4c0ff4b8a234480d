/*
 * Binds the sign list screen's views to the activity's fields by resource id, and sends taps on
 * four of them to the activity's onViewClicked. unbind clears those fields again. bind must run
 * after the activity's layout is inflated, because every lookup is required and fails when its id
 * is absent.
 */
package com.cynezo.app.usersign.activity;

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

public class SignListActivity$$ViewBinder<T extends SignListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether source is an activity or a view. Each lookup passes a description
   * string, which only appears in the error raised when the id is missing or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in view, so the field and the click listener refer to the same
    // object.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to the activity's
    // shared onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.imageNull = finder.castView(finder.findRequiredView(source, R.id.image_null, "field 'imageNull'"), R.id.image_null, "field 'imageNull'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg' and method 'onViewClicked'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonLv = finder.castView(finder.findRequiredView(source, R.id.common_lv, "field 'commonLv'"), R.id.common_lv, "field 'commonLv'");
    // The field and its id do not match by name: mRefreshLayout is the view with id common_rv.
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'"), R.id.common_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.gray_view, "field 'gray_view' and method 'onViewClicked'");
    // No cast is applied because the field is declared as a plain View.
    target.gray_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qhbj_ll = finder.castView(finder.findRequiredView(source, R.id.qhbj_ll, "field 'qhbj_ll'"), R.id.qhbj_ll, "field 'qhbj_ll'");
    // right_iv gets the same debounced forwarding as base_back, none_msg and gray_view, so all
    // four taps land in one method.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onViewClicked'");
    target.right_iv = finder.castView(view, R.id.right_iv, "field 'right_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
  }

  /**
   * Nulls all fourteen bound fields in the same order as bind. The click listeners set in bind are
   * not removed here and stay on the views.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.imageNull = null;
    target.content = null;
    target.noneMsg = null;
    target.commonLv = null;
    target.mRefreshLayout = null;
    target.gray_view = null;
    target.qhbj_ll = null;
    target.right_iv = null;
    target.rv = null;
  }
}
