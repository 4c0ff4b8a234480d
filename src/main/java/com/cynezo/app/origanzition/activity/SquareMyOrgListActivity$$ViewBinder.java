/*
 * Looks up the lv1, lv2 and ll views of SquareMyOrgListActivity by resource id and stores them in
 * its fields. It also wires a debounced click on ll to onViewClicked. unbind nulls the same three
 * fields so the activity stops holding those views.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SquareMyOrgListActivity$$ViewBinder<T extends SquareMyOrgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.lv2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv2, "field 'lv2'");
    // findRequiredView throws if the layout lacks this id. The one View found here receives both
    // the field and the click listener.
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv1 = null;
    target.lv2 = null;
    target.ll = null;
  }
}
