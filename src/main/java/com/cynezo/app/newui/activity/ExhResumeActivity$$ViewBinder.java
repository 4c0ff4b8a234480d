/*
 * Binds the scan button, back button, title and copyable text of the resume screen. Both buttons
 * are wired to the target's onClick, which tells them apart by view id. unbind clears all four
 * fields so the activity stops holding the views.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ExhResumeActivity$$ViewBinder<T extends ExhResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_resume_scan, "field 'btResumeScan' and method 'onClick'");
    target.btResumeScan = finder.castView(view, R.id.bt_resume_scan, "field 'btResumeScan'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // launches only one scan screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Msg_back, "field 'Msg_back' and method 'onClick'");
    target.Msg_back = finder.castView(view, R.id.Msg_back, "field 'Msg_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title and copy text get no click listener here; initView attaches the long press to tv_copy
    // itself.
    view = finder.findRequiredView(source, R.id.title_common, "field 'title_common'");
    target.title_common = finder.castView(view, R.id.title_common, "field 'title_common'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy'");
    target.tv_copy = finder.castView(view, R.id.tv_copy, "field 'tv_copy'");
  }

  @Override public void unbind(T target) {
    target.btResumeScan = null;
    target.Msg_back = null;
    target.title_common = null;
    target.tv_copy = null;
  }
}
