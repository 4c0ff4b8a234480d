/*
 * Looks up the back button, title and list views of a ZhuantiListActivity by id, stores them in
 * the activity's fields, and routes back-button taps to onViewClicked. unbind clears the same
 * three fields.
 */
package com.cynezo.app.newnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ZhuantiListActivity$$ViewBinder<T extends ZhuantiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = (ImageView) finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // The debouncing listener collapses rapid repeated taps, so onViewClicked, which finishes the
    // activity, runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'");
    target.toolTitle = (TextView) finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view = (View) finder.findRequiredView(source, R.id.xrefreshview, "field 'rv'");
    target.rv = (XRecyclerView) finder.castView(view, R.id.xrefreshview, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once binding is released.
    target.toolBack = null;
    target.toolTitle = null;
    target.rv = null;
  }
}
