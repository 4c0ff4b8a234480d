/*
 * Generated ButterKnife binder that wires ResumeConfirmActivity's views to its layout. bind looks
 * up each id in the source, casts the view to the field's type and stores it on the target. The
 * back, share, confirm and delete views also get a click listener that forwards to the target's
 * single onClick, which switches on the view id. unbind clears the same nine fields so the
 * activity stops holding the views.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ResumeConfirmActivity$$ViewBinder<T extends ResumeConfirmActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so every
    // id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recruit_resume_back, "field 'recruitResumeBack' and method 'onClick'");
    target.recruitResumeBack = finder.castView(view, R.id.recruit_resume_back, "field 'recruitResumeBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap cannot open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_resume_share, "field 'recruitResumeShare' and method 'onClick'");
    target.recruitResumeShare = finder.castView(view, R.id.recruit_resume_share, "field 'recruitResumeShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rec_title, "field 'recTitle'");
    target.recTitle = finder.castView(view, R.id.rec_title, "field 'recTitle'");
    view = finder.findRequiredView(source, R.id.rec_tv_money, "field 'recTvMoney'");
    target.recTvMoney = finder.castView(view, R.id.rec_tv_money, "field 'recTvMoney'");
    view = finder.findRequiredView(source, R.id.rec_tv_exp, "field 'recTvExp'");
    target.recTvExp = finder.castView(view, R.id.rec_tv_exp, "field 'recTvExp'");
    view = finder.findRequiredView(source, R.id.rec_tv_address, "field 'recTvAddress'");
    target.recTvAddress = finder.castView(view, R.id.rec_tv_address, "field 'recTvAddress'");
    view = finder.findRequiredView(source, R.id.etv, "field 'etv'");
    target.etv = finder.castView(view, R.id.etv, "field 'etv'");
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these lets the views be collected after unbinding; the fields hold null from then
    // on.
    target.recruitResumeBack = null;
    target.recruitResumeShare = null;
    target.recTitle = null;
    target.recTvMoney = null;
    target.recTvExp = null;
    target.recTvAddress = null;
    target.etv = null;
    target.llConfirm = null;
    target.llDelete = null;
  }
}
