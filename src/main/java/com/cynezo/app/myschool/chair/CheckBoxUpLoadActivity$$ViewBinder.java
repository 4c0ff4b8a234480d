/*
 * Connects the views of CheckBoxUpLoadActivity to its fields and sends clicks on eight of them to
 * its single onClick method. bind looks up each view by id in source, casts it to the field's type
 * and stores it on target. The three radio buttons, the back and confirm buttons and the three
 * option rows also get a click listener. unbind clears all twelve references so the activity holds
 * no views after teardown.
 */
package com.cynezo.app.myschool.chair;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CheckBoxUpLoadActivity$$ViewBinder<T extends com.cynezo.app.myschool.chair.CheckBoxUpLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the listener is
    // attached to the same instance that was just cast into the field.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.switches_rb1, "field 'rb1' and method 'onClick'");
    target.rb1 = finder.castView(view, R.id.switches_rb1, "field 'rb1'");
    // Every click is forwarded to the activity's onClick, which tells the sources apart by view
    // id. The debouncing listener drops a click that arrives before the previous one has been
    // handled.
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
    // The title has no click handler, so the lookup result is cast and stored in one step without
    // keeping view.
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
    // The list, its container and the caption are bound without listeners here; the list's item
    // clicks are wired by the activity in initView.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.linearList = finder.castView(finder.findRequiredView(source, R.id.linear_list, "field 'linearList'"), R.id.linear_list, "field 'linearList'");
    target.textIsall = finder.castView(finder.findRequiredView(source, R.id.text_isall, "field 'textIsall'"), R.id.text_isall, "field 'textIsall'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind assigned; any field added to bind needs a
    // matching line here.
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
