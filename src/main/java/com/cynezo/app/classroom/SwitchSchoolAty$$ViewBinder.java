/*
 * Connects SwitchSchoolAty's four view fields to views in its layout by id and hooks the close
 * icon to onViewClicked; unbind clears the same fields. Each lookup goes through findRequiredView,
 * so a missing id fails with the quoted field description.
 */
package com.cynezo.app.classroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SwitchSchoolAty$$ViewBinder<T extends com.cynezo.app.classroom.SwitchSchoolAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rv = null;
  }
}
