/*
 * Connects a GroupUpdataInfoActivity to its layout. bind looks up each required view by id and
 * stores the title text, name field and save button in the target's fields. Clicks on the save
 * button and on the back area both go to the target's onClick through a debouncing listener.
 * unbind clears the three fields; the back area gets only a listener and has no field.
 */
package com.cynezo.app.huanxin.groupchat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class GroupUpdataInfoActivity$$ViewBinder<T extends GroupUpdataInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.zy_name, "field 'nameEd'");
    target.nameEd = finder.castView(view, R.id.zy_name, "field 'nameEd'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap on save
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.nameEd = null;
    target.btnSave = null;
  }
}
