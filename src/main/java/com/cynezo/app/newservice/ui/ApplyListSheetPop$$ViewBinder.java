/*
 * Connects the views of the apply-list popup to the fields of an ApplyListSheetPop and routes
 * their clicks back to it. bind looks each view up by id and casts it into its field. For the
 * close icon and both layouts it also installs a listener that forwards to onViewClicked. unbind
 * clears the same four fields.
 */
package com.cynezo.app.newservice.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyListSheetPop$$ViewBinder<T extends com.cynezo.app.newservice.ui.ApplyListSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, so a layout without this id fails binding
    // with a message saying which member needed it.
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only assigned to its field; unlike the other three views it gets no click
    // listener.
    target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.apply_rv, "field 'mListView'"), R.id.apply_rv, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'llAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners set in bind stay on the views.
    target.ivClose = null;
    target.mListView = null;
    target.llAll = null;
    target.llRoot = null;
  }
}
