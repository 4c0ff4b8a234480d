/*
 * Connects the service-package screen's layout views to its fields and routes six of them to its
 * click handler. bind finds each view by id in source, casts it to the field's type and stores it
 * on target. For the back, details, company, name, add and finish views it also attaches a
 * debouncing listener that forwards to target.onClick. unbind nulls the same sixteen fields, so it
 * undoes bind and must only follow it.
 */
package com.cynezo.app.newclassrooms.newcounselor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewServicePackage$$ViewBinder<T extends NewServicePackage> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so every
   * id listed here must exist in the inflated layout. The description names the field and, where
   * one is wired, the click method, which makes the failure point to the member that needs the
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all lookups, so each setOnClickListener call must come straight
    // after the findRequiredView for its own view or the listener lands on the wrong one.
    View view;
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onClick once and cannot, for example, open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All six listeners call the same target.onClick, which tells the views apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_img, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.add_img, "field 'addImg'");
    view = finder.findRequiredView(source, R.id.money, "field 'Money'");
    target.Money = finder.castView(view, R.id.money, "field 'Money'");
    view = finder.findRequiredView(source, R.id.text_bianji, "field 'textBianji'");
    target.textBianji = finder.castView(view, R.id.text_bianji, "field 'textBianji'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.recruit_horizontal, "field 'Horizontal'");
    target.Horizontal = finder.castView(view, R.id.recruit_horizontal, "field 'Horizontal'");
    view = finder.findRequiredView(source, R.id.recycler_gridview, "field 'Gridview'");
    target.Gridview = finder.castView(view, R.id.recycler_gridview, "field 'Gridview'");
    view = finder.findRequiredView(source, R.id.details, "field 'Details' and method 'onClick'");
    target.Details = finder.castView(view, R.id.details, "field 'Details'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_firm, "field 'serviceFirm' and method 'onClick'");
    target.serviceFirm = finder.castView(view, R.id.service_firm, "field 'serviceFirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_name, "field 'serviceName' and method 'onClick'");
    target.serviceName = finder.castView(view, R.id.service_name, "field 'serviceName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_add, "field 'serviceAdd' and method 'onClick'");
    target.serviceAdd = finder.castView(view, R.id.service_add, "field 'serviceAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_firm, "field 't_firm'");
    target.t_firm = finder.castView(view, R.id.t_firm, "field 't_firm'");
    view = finder.findRequiredView(source, R.id.firms, "field 'firms'");
    target.firms = finder.castView(view, R.id.firms, "field 'firms'");
    view = finder.findRequiredView(source, R.id.firm, "field 'firm'");
    target.firm = finder.castView(view, R.id.firm, "field 'firm'");
    view = finder.findRequiredView(source, R.id.t_name, "field 't_name'");
    target.t_name = finder.castView(view, R.id.t_name, "field 't_name'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.DownBack = null;
    target.addImg = null;
    target.Money = null;
    target.textBianji = null;
    target.text1 = null;
    target.Horizontal = null;
    target.Gridview = null;
    target.Details = null;
    target.serviceFirm = null;
    target.serviceName = null;
    target.serviceAdd = null;
    target.t_firm = null;
    target.firms = null;
    target.firm = null;
    target.t_name = null;
    target.btnOver = null;
  }
}
