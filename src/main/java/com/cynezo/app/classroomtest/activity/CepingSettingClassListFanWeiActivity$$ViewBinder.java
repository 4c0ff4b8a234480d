/*
 * Binds the class-range picker's views to a CepingSettingClassListFanWeiActivity with ButterKnife.
 * The back image, the select-all check box and the finish button all forward their clicks, with
 * the clicked view, to the one onViewClicked method, which tells them apart by id. The list and
 * the text label are bound without handlers, and unbind clears all five fields.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CepingSettingClassListFanWeiActivity$$ViewBinder<T extends com.cynezo.app.classroomtest.activity.CepingSettingClassListFanWeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names are copied as the activity declares them, including the capitalised DownBack.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onViewClicked'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    // A check box toggles itself before its click listener runs, so onViewClicked reads the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field; no click is routed from this label.
    target.textAll = finder.castView(finder.findRequiredView(source, R.id.text_all, "field 'textAll'"), R.id.text_all, "field 'textAll'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is cleared here, so the activity holds no view references after
    // unbinding.
    target.DownBack = null;
    target.recyclerView = null;
    target.check = null;
    target.btnOver = null;
    target.textAll = null;
  }
}
