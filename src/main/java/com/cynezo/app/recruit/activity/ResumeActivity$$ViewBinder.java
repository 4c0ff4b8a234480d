/*
 * Binds ResumeActivity's scan button, back image, title text and copy text by id, sends clicks on
 * the first two to the activity's onClick, and clears all four fields in unbind.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ResumeActivity$$ViewBinder<T extends ResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops repeat clicks until
    // the main thread re-enables them. Both listeners call the same onClick, which switches on the
    // view id.
    view = (View) finder.findRequiredView(source, R.id.bt_resume_scan, "field 'btResumeScan' and method 'onClick'");
    target.btResumeScan = (Button) finder.castView(view, R.id.bt_resume_scan, "field 'btResumeScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.Msg_back, "field 'Msg_back' and method 'onClick'");
    target.Msg_back = (ImageView) finder.castView(view, R.id.Msg_back, "field 'Msg_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title and copy views get no listeners here; the copy view's long-press handler is set in
    // ResumeActivity.initView, which needs tv_copy to be bound first.
    target.title_common = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_common, "field 'title_common'"), R.id.title_common, "field 'title_common'");
    target.tv_copy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy'"), R.id.tv_copy, "field 'tv_copy'");
  }

  @Override public void unbind(T target) {
    target.btResumeScan = null;
    target.Msg_back = null;
    target.title_common = null;
    target.tv_copy = null;
  }
}
