/*
 * Looks up CompanyLectureDisscussActivity's two segment tabs, its pager and its close icon by id
 * and assigns them to the activity's fields. Clicks on both segment tabs are routed to the
 * activity's onClick. Each click passes through ButterKnife's DebouncingOnClickListener, which
 * ignores a second click that arrives before the main thread has processed the first.
 */
package com.cynezo.app.newclassrooms;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CompanyLectureDisscussActivity$$ViewBinder<T extends CompanyLectureDisscussActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.segment_left, "field 'segmentLeft' and method 'onClick'");
    target.segmentLeft = finder.castView(view, R.id.segment_left, "field 'segmentLeft'");
    // The view that was just looked up serves both for the field cast and for attaching the click
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.segment_right, "field 'segmentRight' and method 'onClick'");
    target.segmentRight = finder.castView(view, R.id.segment_right, "field 'segmentRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    // No listener is attached to iv_close here; the activity sets its own listener in initView.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.segmentLeft = null;
    target.segmentRight = null;
    target.vpPager = null;
    target.iv_close = null;
  }
}
