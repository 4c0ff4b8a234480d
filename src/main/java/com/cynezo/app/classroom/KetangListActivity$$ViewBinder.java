/*
 * Binds KetangListActivity's six views by id into the target's fields and routes taps on the back
 * image to onViewClicked; unbind clears those same fields.
 */
package com.cynezo.app.classroom;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class KetangListActivity$$ViewBinder<T extends com.cynezo.app.classroom.KetangListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in the layout, since findRequiredView fails with the field
   * description otherwise. castView converts each view to its field's declared type, so the
   * swipeRefreshLayout view must be a SwipeRefreshLayout or a subclass of it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // Debounced, so a quick double tap on the back image calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'lineNull'");
    target.lineNull = finder.castView(view, R.id.line_null, "field 'lineNull'");
  }

  /**
   * Nulls all six fields set in bind, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.rv = null;
    target.swipeRefreshLayout = null;
    target.backIv = null;
    target.tvNull = null;
    target.lineNull = null;
  }
}
