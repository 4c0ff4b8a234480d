/*
 * Binds the activity's eight view fields to views from its layout by id, and sends clicks on the
 * close, previous and next image buttons to the activity's onViewClicked. bind must run after the
 * layout is inflated, because each lookup is required and fails with an exception naming the field
 * when its id is absent. unbind clears the same eight fields so the activity no longer holds its
 * views.
 */
package com.cynezo.app.classroomtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.utils.NoScrollViewPager;

public class CepingStudengDetailActivity$$ViewBinder<T extends CepingStudengDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. Each view is looked up once, cast to the field's
   * declared type and stored on target before any listener is attached to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.bias, "field 'bias'");
    target.bias = (TextView) finder.castView(view, R.id.bias, "field 'bias'");
    view = finder.findRequiredView(source, R.id.sum, "field 'sum'");
    target.sum = (TextView) finder.castView(view, R.id.sum, "field 'sum'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (NoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The description names both the field and the method, so a missing close view reports that
    // the click handler could not be bound either.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
    // All three buttons share one handler, and onViewClicked tells them apart by view id. The
    // debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = (ImageView) finder.castView(view, R.id.last, "field 'last'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = (ImageView) finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.num = null;
    target.bias = null;
    target.sum = null;
    target.viewpager = null;
    target.close = null;
    target.last = null;
    target.next = null;
  }
}
