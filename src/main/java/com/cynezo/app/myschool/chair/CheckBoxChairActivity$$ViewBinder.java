/*
 * Finds the views of CheckBoxChairActivity by resource id, stores them in its fields, and sends
 * clicks from the three radio buttons, the back button, the confirm button and the three option
 * rows to the activity's one onClick method. bind must run before the activity reads any of these
 * fields. unbind sets all twelve field references back to null. The title, list, list container
 * and "is all" text are bound as fields only and get no click listener.
 */
package com.cynezo.app.myschool.chair;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CheckBoxChairActivity$$ViewBinder<T extends com.cynezo.app.myschool.chair.CheckBoxChairActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is missing from
    // the source, and the text names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.switches_rb1, "field 'rb1' and method 'onClick'");
    // castView turns the plain View into the field's declared type, using the id and text in its
    // error if the type does not match.
    target.rb1 = finder.castView(view, R.id.switches_rb1, "field 'rb1'");
    // The debouncing listener ignores extra clicks until the main thread re-enables it, so a fast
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
    // The title has no click handler, so the find and the cast are nested in a single expression.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
    target.btnComfirm = finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows are clickable as well as their radio buttons, so onClick receives either the row id
    // or the button id for the same choice.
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
    // The list and its container are bound without click handling; taps on list items are wired in
    // the activity itself.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.linearList = finder.castView(finder.findRequiredView(source, R.id.linear_list, "field 'linearList'"), R.id.linear_list, "field 'linearList'");
    target.textIsall = finder.castView(finder.findRequiredView(source, R.id.text_isall, "field 'textIsall'"), R.id.text_isall, "field 'textIsall'");
  }

  /**
   * Only the field references are cleared here; the listeners set on the views in bind stay
   * attached to those views.
   */
  @Override
  public void unbind(T target) {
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
