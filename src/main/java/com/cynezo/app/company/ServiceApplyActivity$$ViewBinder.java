/*
 * Binds the service-application screen's views to the activity and routes clicks from four of them
 * to onViewClicked. The two input fields and the name label are only looked up and cast. unbind
 * sets all seven fields to null again. Fields are valid only between bind and unbind.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceApplyActivity$$ViewBinder<T extends com.cynezo.app.company.ServiceApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_com_back, "field 'serviceComBack' and method 'onViewClicked'");
    target.serviceComBack = finder.castView(view, R.id.service_com_back, "field 'serviceComBack'");
    // Debouncing drops a click that comes too quickly after the last one. Every forwarded click
    // goes to the one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs get no listener. They are read only when the apply button is clicked.
    target.etApply = finder.castView(finder.findRequiredView(source, R.id.et_apply, "field 'etApply'"), R.id.et_apply, "field 'etApply'");
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'etNumber'"), R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
    target.btApply = finder.castView(view, R.id.bt_apply, "field 'btApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone label is clickable as well as displayed. Tapping it starts the call flow in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
  }

  /**
   * Clears the fields only. Listeners already attached to the views stay in place.
   */
  @Override
  public void unbind(T target) {
    target.serviceComBack = null;
    target.tvApply = null;
    target.etApply = null;
    target.etNumber = null;
    target.btApply = null;
    target.tv_phone = null;
    target.tv_name = null;
  }
}
