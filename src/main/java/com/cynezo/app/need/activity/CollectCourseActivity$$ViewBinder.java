/*
 * Connects CollectCourseActivity's annotated fields to views in the course-list layout and sends
 * back-icon clicks to onClick. bind resolves each id as a required view, casts it and stores it on
 * the target. unbind nulls the same seven fields.
 */
package com.cynezo.app.need.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class CollectCourseActivity$$ViewBinder<T extends CollectCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only Down_back gets a click listener here. contenttwo is bound as a plain field, so tapping
    // it reaches no handler through this binder.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // Debounced: taps that arrive before the first one is handled are dropped, and the rest go to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView14 = finder.castView(finder.findRequiredView(source, R.id.textView14, "field 'textView14'"), R.id.textView14, "field 'textView14'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.noneMsg = finder.castView(finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'"), R.id.none_msg, "field 'noneMsg'");
    target.myEnterRv = finder.castView(finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'"), R.id.my_enter_rv, "field 'myEnterRv'");
    target.myRefresh = finder.castView(finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'"), R.id.my_refresh, "field 'myRefresh'");
    target.contenttwo = finder.castView(finder.findRequiredView(source, R.id.contenttwo, "field 'contenttwo'"), R.id.contenttwo, "field 'contenttwo'");
  }

  /**
   * Clearing the fields releases the views, so the activity does not hold them after unbinding.
   */
  @Override public void unbind(T target) {
    target.DownBack = null;
    target.textView14 = null;
    target.content = null;
    target.noneMsg = null;
    target.myEnterRv = null;
    target.myRefresh = null;
    target.contenttwo = null;
  }
}
