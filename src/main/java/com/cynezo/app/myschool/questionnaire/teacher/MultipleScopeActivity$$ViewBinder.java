/*
 * Connects MultipleScopeActivity's fields to its layout: the back icon, the class list, the
 * select-all checkbox, the finish button and the select-all label. Four of the five are clickable,
 * and all four report to the activity's single onClick, which tells them apart by id. Every lookup
 * is required and fails with the quoted description if the id is missing. unbind clears the same
 * five fields.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MultipleScopeActivity$$ViewBinder<T extends MultipleScopeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click listener here; item taps reach the activity through the adapter
    // instead.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // A CheckBox toggles its own checked state before its click listener runs, so onClick sees the
    // new state. The activity relies on that.
    view = finder.findRequiredView(source, R.id.check, "field 'check' and method 'onClick'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicking the label does not change the checkbox, so the activity toggles the checkbox itself
    // in that case.
    view = finder.findRequiredView(source, R.id.text_all, "field 'textAll' and method 'onClick'");
    target.textAll = finder.castView(view, R.id.text_all, "field 'textAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.DownBack = null;
    target.recyclerView = null;
    target.check = null;
    target.btnOver = null;
    target.textAll = null;
  }
}
