/*
 * Connects NewMsgSecurityActivity to its layout: bind finds the five views by id, stores them in
 * the activity's fields and sends clicks on the back button and the resend text to the activity's
 * single click handler, while unbind clears the same fields.
 */
package com.cynezo.app.newregister;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.widget.InputCodeLayout;

public class NewMsgSecurityActivity$$ViewBinder<T extends com.cynezo.app.newregister.NewMsgSecurityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids fails here
   * with the description string instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // Both listeners forward to onViewClicked, which tells the two views apart by id, and the
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tiptv, "field 'tiptv'");
    target.tiptv = finder.castView(view, R.id.tiptv, "field 'tiptv'");
    view = finder.findRequiredView(source, R.id.errotv, "field 'errotv'");
    target.errotv = finder.castView(view, R.id.errotv, "field 'errotv'");
    view = finder.findRequiredView(source, R.id.sendtv, "field 'sendtv' and method 'onViewClicked'");
    target.sendtv = finder.castView(view, R.id.sendtv, "field 'sendtv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verificationcodeview, "field 'verificationcodeview'");
    target.verificationcodeview = finder.castView(view, R.id.verificationcodeview, "field 'verificationcodeview'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity stops holding on to the views.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.tiptv = null;
    target.errotv = null;
    target.sendtv = null;
    target.verificationcodeview = null;
  }
}
