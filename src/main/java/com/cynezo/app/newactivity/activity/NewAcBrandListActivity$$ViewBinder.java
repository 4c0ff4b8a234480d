/*
 * Connects a NewAcBrandListActivity to its layout. bind looks up the back image, title text,
 * XRecyclerView and empty-state container by id and stores them in the activity's fields, and
 * unbind nulls the same four fields. Clicks on the back image reach onViewClicked through a
 * debouncing listener, so rapid repeat taps are collapsed.
 */
package com.cynezo.app.newactivity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewAcBrandListActivity$$ViewBinder<T extends NewAcBrandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails here; the text names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onViewClicked'");
    target.DownBack = finder.<ImageView>castView(view, R.id.Down_back, "field 'DownBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.<TextView>castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.<XRecyclerView>castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.none_rl, "field 'none_rl'");
    target.none_rl = finder.<RelativeLayout>castView(view, R.id.none_rl, "field 'none_rl'");
  }

  @Override public void unbind(T target) {
    target.DownBack = null;
    target.textView = null;
    target.rv = null;
    target.none_rl = null;
  }
}
