/*
 * Wires CheckActivity's twelve view fields to views found in source by resource id, and sends
 * clicks on eight of them through a debounced listener each to target.onClick. Those eight are the
 * three radio buttons, both buttons and the three option rows, and that method's switch on view id
 * decides what each tap does. bind must run before the target touches any of these fields. unbind
 * clears all twelve so the target no longer holds the views.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CheckActivity$$ViewBinder<T extends com.cynezo.app.myschool.CheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws with the quoted description if the id is absent from source, and
   * castView throws likewise if the view is not of the field's declared type. A layout missing any
   * of these ids therefore fails at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder: each clickable view is kept here just long enough to attach its listener
    // after its field is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.switches_rb1, "field 'rb1' and method 'onClick'");
    target.rb1 = finder.castView(view, R.id.switches_rb1, "field 'rb1'");
    // DebouncingOnClickListener drops rapid repeat clicks across all bound views, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switches_rb2, "field 'rb2' and method 'onClick'");
    target.rb2 = finder.castView(view, R.id.switches_rb2, "field 'rb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switches_rb3, "field 'rb3' and method 'onClick'");
    target.rb3 = finder.castView(view, R.id.switches_rb3, "field 'rb3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, the list, the list container and the label only get fields, with no click
    // listener.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
    target.btnComfirm = finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_1, "field 'linear1' and method 'onClick'");
    target.linear1 = finder.castView(view, R.id.linear_1, "field 'linear1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2' and method 'onClick'");
    target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_3, "field 'linear3' and method 'onClick'");
    target.linear3 = finder.castView(view, R.id.linear_3, "field 'linear3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.linearList = finder.castView(finder.findRequiredView(source, R.id.linear_list, "field 'linearList'"), R.id.linear_list, "field 'linearList'");
    target.textIsall = finder.castView(finder.findRequiredView(source, R.id.text_isall, "field 'textIsall'"), R.id.text_isall, "field 'textIsall'");
  }

  /**
   * Only clears references; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.btnBackClose = null;
    target.tvTitle = null;
    target.btnComfirm = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.listView = null;
    target.linearList = null;
    target.textIsall = null;
  }
}
