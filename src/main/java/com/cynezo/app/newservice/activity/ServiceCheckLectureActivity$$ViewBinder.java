/*
 * Connects the twelve view fields of ServiceCheckLectureActivity to the views in its layout
 * through ButterKnife, and later detaches them. bind looks up each view by id and casts it into
 * the matching field. For the eight clickable views, bind also attaches a debouncing listener that
 * forwards to the activity's single onClick, which tells the views apart by id. unbind clears
 * every field that bind set, so it is meant to run after bind, once the views are no longer
 * needed.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.rey.material.widget.RadioButton;

public class ServiceCheckLectureActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.ServiceCheckLectureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, and its description
   * string names the field and method in the error. castView then converts the found view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switches_rb1, "field 'rb1' and method 'onClick'");
    target.rb1 = finder.castView(view, R.id.switches_rb1, "field 'rb1'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, and this holds across all such listeners. A rapid double tap on confirm therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switches_rb2, "field 'rb2' and method 'onClick'");
    target.rb2 = finder.castView(view, R.id.switches_rb2, "field 'rb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switches_rb3, "field 'rb3' and method 'onClick'");
    target.rb3 = finder.castView(view, R.id.switches_rb3, "field 'rb3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound without a click listener, as are the list, its container and text_isall
    // further down. Taps on list rows go through the activity's item click listener instead.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
    target.btnComfirm = finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each option row shares onClick with its radio button, so tapping anywhere on the row selects
    // that option.
    view = finder.findRequiredView(source, R.id.linear_1, "field 'linear1' and method 'onClick'");
    target.linear1 = finder.castView(view, R.id.linear_1, "field 'linear1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2' and method 'onClick'");
    target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_3, "field 'linear3' and method 'onClick'");
    target.linear3 = finder.castView(view, R.id.linear_3, "field 'linear3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ListView gets no listener here; initView registers the activity as its item click
    // listener.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.linear_list, "field 'linearList'");
    target.linearList = finder.castView(view, R.id.linear_list, "field 'linearList'");
    view = finder.findRequiredView(source, R.id.text_isall, "field 'text_isall'");
    target.text_isall = finder.castView(view, R.id.text_isall, "field 'text_isall'");
  }

  /**
   * Clears each field that bind assigned, so the activity stops referencing the views. The
   * listeners set in bind are not removed here.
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
    target.text_isall = null;
  }
}
