/*
 * Binds the sign-in confirmation screen's views from its layout into SignSuccessActivity's
 * annotated fields, and sends clicks on the back arrow, the switch icon and the submit button to
 * its single onViewClicked. bind must run before the activity touches any of these fields.
 * findRequiredView fails on a missing id, naming the field in its message, rather than leaving the
 * field null. unbind sets all eight fields back to null so the views are no longer held after the
 * screen goes away.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SignSuccessActivity$$ViewBinder<T extends SignSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after each handled click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolTitle = finder.castView(finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'");
    target.toolShare = finder.castView(finder.findRequiredView(source, R.id.tool_share, "field 'toolShare'"), R.id.tool_share, "field 'toolShare'");
    target.tvSignTime = finder.castView(finder.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime'"), R.id.tv_sign_time, "field 'tvSignTime'");
    target.tvSignTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle'"), R.id.tv_sign_title, "field 'tvSignTitle'");
    // The switch icon is both stored in a field and wired to onViewClicked, which flips its image
    // on each tap.
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signContent = finder.castView(finder.findRequiredView(source, R.id.sign_content, "field 'signContent'"), R.id.sign_content, "field 'signContent'");
    view = finder.findRequiredView(source, R.id.sign_submit, "field 'signSubmit' and method 'onViewClicked'");
    target.signSubmit = finder.castView(view, R.id.sign_submit, "field 'signSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolBack = null;
    target.toolTitle = null;
    target.toolShare = null;
    target.tvSignTime = null;
    target.tvSignTitle = null;
    target.ivSwitch = null;
    target.signContent = null;
    target.signSubmit = null;
  }
}
