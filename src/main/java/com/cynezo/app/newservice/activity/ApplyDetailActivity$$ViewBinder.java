/*
 * Connects ApplyDetailActivity to its layout through ButterKnife: bind looks up eight views by
 * resource id in source, stores each in the matching field of target, and routes clicks on four of
 * them (back, avatar, give-up, agree) to target.onViewClicked. unbind sets the same eight fields
 * back to null, so it only makes sense after bind, and afterwards the activity holds no view
 * references.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyDetailActivity$$ViewBinder<T extends ApplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field and method when the id
    // is absent from the layout, instead of returning null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva' and method 'onViewClicked'");
    target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four text views get no listener; only their fields are filled.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.bt_giveup, "field 'btGiveup' and method 'onViewClicked'");
    target.btGiveup = finder.castView(view, R.id.bt_giveup, "field 'btGiveup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = finder.castView(view, R.id.bt_agree, "field 'btAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivAva = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.btGiveup = null;
    target.btAgree = null;
  }
}
