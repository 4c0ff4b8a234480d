/*
 * Copies views from a fragment's inflated layout into its fields and routes taps on seven of them
 * to the fragment's single onClick method. bind looks up each id in source, casts the view to the
 * field's type and assigns it. unbind sets the same fourteen fields back to null. The field list
 * and the seven clickable ids mirror the Bind and OnClick annotations on FirmEnterpriseFragment,
 * so the two must change together.
 */
package com.cynezo.app.recruit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class FirmEnterpriseFragment$$ViewBinder<T extends FirmEnterpriseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. The description string names the field and method in the error
   * raised when an id is absent from source, so a missing view stops binding at that point instead
   * of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recruit_firm_back, "field 'recruitFirmBack' and method 'onClick'");
    target.recruitFirmBack = finder.castView(view, R.id.recruit_firm_back, "field 'recruitFirmBack'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap acts once. Every listener passes the tapped view to target.onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_firm_setting_img, "field 'recruitFirmSettingImg' and method 'onClick'");
    target.recruitFirmSettingImg = finder.castView(view, R.id.recruit_firm_setting_img, "field 'recruitFirmSettingImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_firm_icon, "field 'recruitFirmIcon' and method 'onClick'");
    target.recruitFirmIcon = finder.castView(view, R.id.recruit_firm_icon, "field 'recruitFirmIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The next four views only display data and get no listener.
    view = finder.findRequiredView(source, R.id.recruit_firm_name, "field 'recruitFirmName'");
    target.recruitFirmName = finder.castView(view, R.id.recruit_firm_name, "field 'recruitFirmName'");
    view = finder.findRequiredView(source, R.id.firm_type, "field 'firmType'");
    target.firmType = finder.castView(view, R.id.firm_type, "field 'firmType'");
    view = finder.findRequiredView(source, R.id.tv_emil, "field 'tvEmil'");
    target.tvEmil = finder.castView(view, R.id.tv_emil, "field 'tvEmil'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_confirm_em, "field 'llConfirmEm' and method 'onClick'");
    target.llConfirmEm = finder.castView(view, R.id.ll_confirm_em, "field 'llConfirmEm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_confirm_add, "field 'llConfirmAdd' and method 'onClick'");
    target.llConfirmAdd = finder.castView(view, R.id.ll_confirm_add, "field 'llConfirmAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm_des, "field 'btConfirmDes' and method 'onClick'");
    target.btConfirmDes = finder.castView(view, R.id.bt_confirm_des, "field 'btConfirmDes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container' and method 'onClick'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // castView's generic return lets the same call fill the ExpandableTextView field. ll_luck and
    // iv_luck are bound without a listener here; the fragment adds the image's click handling
    // itself once the luck data arrives.
    view = finder.findRequiredView(source, R.id.etv, "field 'etv'");
    target.etv = finder.castView(view, R.id.etv, "field 'etv'");
    view = finder.findRequiredView(source, R.id.ll_luck, "field 'll_luck'");
    target.ll_luck = finder.castView(view, R.id.ll_luck, "field 'll_luck'");
    view = finder.findRequiredView(source, R.id.iv_luck, "field 'iv_luck'");
    target.iv_luck = finder.castView(view, R.id.iv_luck, "field 'iv_luck'");
  }

  /**
   * Nulling the fields stops the fragment from holding on to views it no longer shows. The click
   * listeners set in bind are not removed and stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.recruitFirmBack = null;
    target.recruitFirmSettingImg = null;
    target.recruitFirmIcon = null;
    target.recruitFirmName = null;
    target.firmType = null;
    target.tvEmil = null;
    target.tvAddress = null;
    target.llConfirmEm = null;
    target.llConfirmAdd = null;
    target.btConfirmDes = null;
    target.ll_container = null;
    target.etv = null;
    target.ll_luck = null;
    target.iv_luck = null;
  }
}
