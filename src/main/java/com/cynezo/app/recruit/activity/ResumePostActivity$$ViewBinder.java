/*
 * Wires the views of a ResumePostActivity into its fields and click handling once its layout
 * exists. bind looks up each id in source through the finder and casts it into the matching target
 * field. For the eleven clickable rows and buttons it also attaches a debouncing listener that
 * forwards to target.onClick, where the view id picks the action; the other nine views are stored
 * for display only. unbind nulls the same twenty fields. bind has to run after the layout is in
 * place and before the activity touches any of these fields.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Typed on T so one binder serves ResumePostActivity and any subclass of it; it writes
 * package-private fields of the target directly, so it has to stay in the same package as the
 * activity.
 */
public class ResumePostActivity$$ViewBinder<T extends ResumePostActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from source, so a layout missing any of these
   * twenty ids fails here at bind time rather than later on a null field. The quoted description
   * strings only feed that exception message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resume_post_back, "field 'resumePostBack' and method 'onClick'");
    target.resumePostBack = finder.castView(view, R.id.resume_post_back, "field 'resumePostBack'");
    // Each clickable view gets its own debouncing listener, which filters rapid repeated taps, but
    // all of them call the single target.onClick. That method switches on the view id, so a new
    // clickable id has to appear both here and in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets onClick read its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_resume_post, "field 'llResumePost' and method 'onClick'");
    target.llResumePost = finder.castView(view, R.id.ll_resume_post, "field 'llResumePost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_reposi, "field 'recruitReposi' and method 'onClick'");
    target.recruitReposi = finder.castView(view, R.id.recruit_reposi, "field 'recruitReposi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_special, "field 'recruitSpecial' and method 'onClick'");
    target.recruitSpecial = finder.castView(view, R.id.recruit_special, "field 'recruitSpecial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_name, "field 'recruitName' and method 'onClick'");
    target.recruitName = finder.castView(view, R.id.recruit_name, "field 'recruitName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_money, "field 'recruitMoney' and method 'onClick'");
    target.recruitMoney = finder.castView(view, R.id.recruit_money, "field 'recruitMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_experience, "field 'recruitExperience' and method 'onClick'");
    target.recruitExperience = finder.castView(view, R.id.recruit_experience, "field 'recruitExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_school, "field 'recruitSchool' and method 'onClick'");
    target.recruitSchool = finder.castView(view, R.id.recruit_school, "field 'recruitSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_job, "field 'recruitJob' and method 'onClick'");
    target.recruitJob = finder.castView(view, R.id.recruit_job, "field 'recruitJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_jobaddress, "field 'recruitJobaddress' and method 'onClick'");
    target.recruitJobaddress = finder.castView(view, R.id.recruit_jobaddress, "field 'recruitJobaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The publish button goes through the same onClick as the rows; its validation and upload run
    // there.
    view = finder.findRequiredView(source, R.id.bt_resume_post, "field 'btResumePost' and method 'onClick'");
    target.btResumePost = finder.castView(view, R.id.bt_resume_post, "field 'btResumePost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only stored for display by the activity; none of them gets a
    // listener.
    view = finder.findRequiredView(source, R.id.resume_posi_name, "field 'resume_posi_name'");
    target.resume_posi_name = finder.castView(view, R.id.resume_posi_name, "field 'resume_posi_name'");
    view = finder.findRequiredView(source, R.id.recruit_post_job_nature, "field 'natureTv'");
    target.natureTv = finder.castView(view, R.id.recruit_post_job_nature, "field 'natureTv'");
    // The field name does not follow the id here: tv_money is bound to textView11, so renaming
    // either side means changing both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.textView11, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.textView11, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.recruit_posi_type, "field 'recruit_posi_type'");
    target.recruit_posi_type = finder.castView(view, R.id.recruit_posi_type, "field 'recruit_posi_type'");
    view = finder.findRequiredView(source, R.id.recruit_ex_tv, "field 'recruit_ex_tv'");
    target.recruit_ex_tv = finder.castView(view, R.id.recruit_ex_tv, "field 'recruit_ex_tv'");
    view = finder.findRequiredView(source, R.id.recruit_sc_tv, "field 'recruit_sc_tv'");
    target.recruit_sc_tv = finder.castView(view, R.id.recruit_sc_tv, "field 'recruit_sc_tv'");
    view = finder.findRequiredView(source, R.id.recruit_office_tv, "field 'recruit_office_tv'");
    target.recruit_office_tv = finder.castView(view, R.id.recruit_office_tv, "field 'recruit_office_tv'");
    view = finder.findRequiredView(source, R.id.recruit_office_iv, "field 'recruit_office_iv'");
    target.recruit_office_iv = finder.castView(view, R.id.recruit_office_iv, "field 'recruit_office_iv'");
    view = finder.findRequiredView(source, R.id.recruit_city_tv, "field 'recruit_city_tv'");
    target.recruit_city_tv = finder.castView(view, R.id.recruit_city_tv, "field 'recruit_city_tv'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references afterwards; the
   * listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.resumePostBack = null;
    target.llResumePost = null;
    target.recruitReposi = null;
    target.recruitSpecial = null;
    target.recruitName = null;
    target.recruitMoney = null;
    target.recruitExperience = null;
    target.recruitSchool = null;
    target.recruitJob = null;
    target.recruitJobaddress = null;
    target.btResumePost = null;
    target.resume_posi_name = null;
    target.natureTv = null;
    target.tv_money = null;
    target.recruit_posi_type = null;
    target.recruit_ex_tv = null;
    target.recruit_sc_tv = null;
    target.recruit_office_tv = null;
    target.recruit_office_iv = null;
    target.recruit_city_tv = null;
  }
}
