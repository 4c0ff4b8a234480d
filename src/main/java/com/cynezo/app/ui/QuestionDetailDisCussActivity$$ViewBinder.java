/*
 * Binds the activity's list view and write button into its fields, and sends clicks on the write,
 * back-close and send buttons to the activity's single onClick, each through a debouncing
 * listener. unbind clears only the two fields; the click listeners stay on their views.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class QuestionDetailDisCussActivity$$ViewBinder<T extends QuestionDetailDisCussActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.discuss_listview, "field 'listview'"), R.id.discuss_listview, "field 'listview'");
    View view;
    // The one local view is reused for each lookup. findRequiredView fails when an id is missing
    // from the layout, so the layout must hold all three ids.
    view = (View) finder.findRequiredView(source, R.id.discuss_write, "field 'writeBtn' and method 'onClick'");
    target.writeBtn = finder.castView(view, R.id.discuss_write, "field 'writeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_back_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.writeBtn = null;
  }
}
