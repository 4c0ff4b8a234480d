/*
 * Wires a CenterHolder to its layout through ButterKnife. bind looks up each required view by id
 * in source and casts it into the matching field of target. Five of those views also get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the ten fields again.
 * The description string passed with each lookup names the field, and method where there is one,
 * for the error reported when a view is missing or has the wrong type.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyInfosAdapter$CenterHolder$$ViewBinder<T extends MyInfosAdapter.CenterHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final so the anonymous listeners below can capture target. Every click
   * on these views ends in the same target.onClick, which then switches on the view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral, "field 'Integral'");
    target.Integral = finder.castView(view, R.id.integral, "field 'Integral'");
    view = finder.findRequiredView(source, R.id.text_share, "field 'textShare' and method 'onClick'");
    target.textShare = finder.castView(view, R.id.text_share, "field 'textShare'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // target.onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_integral, "field 'relaIntegral' and method 'onClick'");
    target.relaIntegral = finder.castView(view, R.id.rela_integral, "field 'relaIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.un_rela_integrals, "field 'un_rela_integrals' and method 'onClick'");
    target.un_rela_integrals = finder.castView(view, R.id.un_rela_integrals, "field 'un_rela_integrals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_unregister only gets its field filled and has no click listener here.
    view = finder.findRequiredView(source, R.id.iv_unregister, "field 'iv_unregister'");
    target.iv_unregister = finder.castView(view, R.id.iv_unregister, "field 'iv_unregister'");
    view = finder.findRequiredView(source, R.id.rela_integrals, "field 'relaIntegrals' and method 'onClick'");
    target.relaIntegrals = finder.castView(view, R.id.rela_integrals, "field 'relaIntegrals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'");
    target.tvVipTime = finder.castView(view, R.id.tv_vip_time, "field 'tvVipTime'");
    view = finder.findRequiredView(source, R.id.bt_be_vip, "field 'btBeVip'");
    target.btBeVip = finder.castView(view, R.id.bt_be_vip, "field 'btBeVip'");
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'llVip'");
    target.llVip = finder.castView(view, R.id.ll_vip, "field 'llVip'");
    view = finder.findRequiredView(source, R.id.ll_write_person, "field 'll_write_person' and method 'onClick'");
    target.ll_write_person = finder.castView(view, R.id.ll_write_person, "field 'll_write_person'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.Integral = null;
    target.textShare = null;
    target.relaIntegral = null;
    target.un_rela_integrals = null;
    target.iv_unregister = null;
    target.relaIntegrals = null;
    target.tvVipTime = null;
    target.btBeVip = null;
    target.llVip = null;
    target.ll_write_person = null;
  }
}
