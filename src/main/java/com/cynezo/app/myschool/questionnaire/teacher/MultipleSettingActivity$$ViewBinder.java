/*
 * Connects MultipleSettingActivity's fields to its layout and sends clicks on the back icon, the
 * name row, the scope row and the finish button to the activity's onClick, which tells them apart
 * by id. The scope row gets a listener but no field, so unbind clears only five fields. Every
 * lookup is required and fails with the quoted description if the id is missing from the layout.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MultipleSettingActivity$$ViewBinder<T extends MultipleSettingActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.linear, "field 'linear' and method 'onClick'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and count texts only display values; the activity writes them after loading data or
    // receiving a result.
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach the listener, since the activity keeps no field for this view.
    view = finder.findRequiredView(source, R.id.scope, "method 'onClick'");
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
    target.linear = null;
    target.name = null;
    target.num = null;
    target.btnOver = null;
  }
}
