/*
 * Generated ButterKnife binder for ResumeDetailActivity. bind resolves fifteen views by id from
 * the source, casts each to its field type and stores it on the target. Six of them also get a
 * debouncing click listener that calls the target's onClick, where the view id selects the action:
 * the back and share icons, the personal and company avatars, the send-resume button and the
 * online-consultant icon. unbind nulls all fifteen fields in the order they were bound.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ResumeDetailActivity$$ViewBinder<T extends ResumeDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is not in the inflated layout, and the third argument is used
    // only in that exception's message.
    view = finder.findRequiredView(source, R.id.rec_position, "field 'recPosition'");
    target.recPosition = finder.castView(view, R.id.rec_position, "field 'recPosition'");
    view = finder.findRequiredView(source, R.id.rec_tv_money, "field 'recTvMoney'");
    target.recTvMoney = finder.castView(view, R.id.rec_tv_money, "field 'recTvMoney'");
    view = finder.findRequiredView(source, R.id.rec_tv_exp, "field 'recTvExp'");
    target.recTvExp = finder.castView(view, R.id.rec_tv_exp, "field 'recTvExp'");
    view = finder.findRequiredView(source, R.id.rec_tv_address, "field 'recTvAddress'");
    target.recTvAddress = finder.castView(view, R.id.rec_tv_address, "field 'recTvAddress'");
    view = finder.findRequiredView(source, R.id.etv, "field 'etv'");
    target.etv = finder.castView(view, R.id.etv, "field 'etv'");
    // The same view object is both stored in the field and given the listener, so the field and
    // the click target are one instance.
    view = finder.findRequiredView(source, R.id.rec_ava, "field 'recAva' and method 'onClick'");
    target.recAva = finder.castView(view, R.id.rec_ava, "field 'recAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rec_name, "field 'recName'");
    target.recName = finder.castView(view, R.id.rec_name, "field 'recName'");
    view = finder.findRequiredView(source, R.id.rec_zy, "field 'recZy'");
    target.recZy = finder.castView(view, R.id.rec_zy, "field 'recZy'");
    view = finder.findRequiredView(source, R.id.rec_gs_ava, "field 'recGsAva' and method 'onClick'");
    target.recGsAva = finder.castView(view, R.id.rec_gs_ava, "field 'recGsAva'");
    // Clicks on the company avatar reach the same onClick as the other five; the activity tells
    // them apart by view id, not by which listener fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rec_gs_name, "field 'recGsName'");
    target.recGsName = finder.castView(view, R.id.rec_gs_name, "field 'recGsName'");
    view = finder.findRequiredView(source, R.id.rec_gs_zy, "field 'recGsZy'");
    target.recGsZy = finder.castView(view, R.id.rec_gs_zy, "field 'recGsZy'");
    view = finder.findRequiredView(source, R.id.recruit_resume_back, "field 'recruitResumeBack' and method 'onClick'");
    target.recruitResumeBack = finder.castView(view, R.id.recruit_resume_back, "field 'recruitResumeBack'");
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
    // The send-resume button gets its own listener here; whether tapping it sends anything is
    // decided in the activity from the loaded bean.
    view = finder.findRequiredView(source, R.id.send_resume, "field 'sendResume' and method 'onClick'");
    target.sendResume = finder.castView(view, R.id.send_resume, "field 'sendResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.online_consultant, "field 'onlineConsultant' and method 'onClick'");
    target.onlineConsultant = finder.castView(view, R.id.online_consultant, "field 'onlineConsultant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views so they can be collected;
    // any field use after unbind finds null.
    target.recPosition = null;
    target.recTvMoney = null;
    target.recTvExp = null;
    target.recTvAddress = null;
    target.etv = null;
    target.recAva = null;
    target.recName = null;
    target.recZy = null;
    target.recGsAva = null;
    target.recGsName = null;
    target.recGsZy = null;
    target.recruitResumeBack = null;
    target.recruitResumeShare = null;
    target.sendResume = null;
    target.onlineConsultant = null;
  }
}
