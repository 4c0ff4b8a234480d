/*
 * Connects CounselorListActivity to its layout. bind looks up the list, the back image and the
 * save button by id, stores them in the activity's fields, and sends clicks on the image and
 * button to the activity's onClick; unbind clears the three fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CounselorListActivity$$ViewBinder<T extends CounselorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed view id fails at
    // bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recruit_des_back, "field 'recruitDesBack' and method 'onClick'");
    target.recruitDesBack = finder.castView(view, R.id.recruit_des_back, "field 'recruitDesBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.recruitDesBack = null;
    target.btnSave = null;
  }
}
