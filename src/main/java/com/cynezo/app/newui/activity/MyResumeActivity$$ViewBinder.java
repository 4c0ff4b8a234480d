/*
 * Wires MyResumeActivity's view fields to its layout. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on target. For the three clickable rows
 * it also attaches a click listener that forwards to onViewClicked. unbind clears the same ten
 * fields so the activity stops holding its views.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyResumeActivity$$ViewBinder<T extends MyResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_resume_logo, "field 'tvResumeLogo'");
    target.tvResumeLogo = finder.castView(view, R.id.tv_resume_logo, "field 'tvResumeLogo'");
    view = finder.findRequiredView(source, R.id.tv_resume_name, "field 'tvResumeName'");
    target.tvResumeName = finder.castView(view, R.id.tv_resume_name, "field 'tvResumeName'");
    view = finder.findRequiredView(source, R.id.tv_resume_addtime, "field 'tvResumeAddtime'");
    target.tvResumeAddtime = finder.castView(view, R.id.tv_resume_addtime, "field 'tvResumeAddtime'");
    view = finder.findRequiredView(source, R.id.ll_resume_detail, "field 'llResumeDetail' and method 'onViewClicked'");
    target.llResumeDetail = finder.castView(view, R.id.ll_resume_detail, "field 'llResumeDetail'");
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // quick double tap on the row runs onViewClicked once; the same pattern is repeated for
    // ll_upload and ll_none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resume_type, "field 'tvResumeType'");
    target.tvResumeType = finder.castView(view, R.id.tv_resume_type, "field 'tvResumeType'");
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onViewClicked'");
    target.llUpload = finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_none, "field 'llNone' and method 'onViewClicked'");
    target.llNone = finder.castView(view, R.id.ll_none, "field 'llNone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
    target.smartrefreshlayout = finder.castView(view, R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so a field added to bind needs a matching line here.
    target.tvResumeLogo = null;
    target.tvResumeName = null;
    target.tvResumeAddtime = null;
    target.llResumeDetail = null;
    target.tvResumeType = null;
    target.llUpload = null;
    target.llNone = null;
    target.llTitle = null;
    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
