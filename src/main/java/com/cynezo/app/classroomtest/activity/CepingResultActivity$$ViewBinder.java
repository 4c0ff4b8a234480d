/*
 * Binds the result screen's close image and list to a CepingResultActivity with ButterKnife,
 * sending close clicks to onViewClicked with no argument, and clears both fields in unbind.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CepingResultActivity$$ViewBinder<T extends com.cynezo.app.classroomtest.activity.CepingResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list is bound without any click handler; its items come from the adapter the activity
    // sets after loading.
    target.xrv = finder.castView(finder.findRequiredView(source, R.id.xrv, "field 'xrv'"), R.id.xrv, "field 'xrv'");
  }

  @Override public void unbind(T target) {
    target.closeIv = null;
    target.xrv = null;
  }
}
