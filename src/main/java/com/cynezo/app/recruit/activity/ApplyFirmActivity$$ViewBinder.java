/*
 * Connects the views of ApplyFirmActivity's layout to its fields and sends taps on nine views to
 * the activity's single onClick method. bind finds each required view by id in the source, then
 * casts and stores ten of them into fields of the target. It also attaches debouncing click
 * listeners to the post button and to eight row and back views. unbind clears the ten fields
 * again. bind must run before the activity reads any bound field, and after unbind those fields
 * are null.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyFirmActivity$$ViewBinder<T extends ApplyFirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails loudly when an id is absent from the source. The quoted description
   * names the field or method involved, so that error points at the binding that broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view first and then casts
    // it to the declared field type.
    View view;
    view = finder.findRequiredView(source, R.id.recruit_confirm_img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.recruit_confirm_img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.recruit_confirm_name, "field 'firmName'");
    target.firmName = finder.castView(view, R.id.recruit_confirm_name, "field 'firmName'");
    view = finder.findRequiredView(source, R.id.recruit_confirm_type, "field 'firmType'");
    target.firmType = finder.castView(view, R.id.recruit_confirm_type, "field 'firmType'");
    view = finder.findRequiredView(source, R.id.recruit_confirm_add, "field 'firmAdd'");
    target.firmAdd = finder.castView(view, R.id.recruit_confirm_add, "field 'firmAdd'");
    view = finder.findRequiredView(source, R.id.recruit_confirm_em, "field 'firmEm'");
    target.firmEm = finder.castView(view, R.id.recruit_confirm_em, "field 'firmEm'");
    view = finder.findRequiredView(source, R.id.recruit_confirm_des, "field 'firmDes'");
    target.firmDes = finder.castView(view, R.id.recruit_confirm_des, "field 'firmDes'");
    // The post button is both stored as a field and wired as a click target, which is why its
    // description mentions both.
    view = finder.findRequiredView(source, R.id.bt_resume_post, "field 'btResumePost' and method 'onClick'");
    target.btResumePost = finder.castView(view, R.id.bt_resume_post, "field 'btResumePost'");
    // DebouncingOnClickListener swallows rapid repeated taps, so a quick double tap on post does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_myjob, "field 'firmMyjob'");
    target.firmMyjob = finder.castView(view, R.id.recruit_confirm_myjob, "field 'firmMyjob'");
    view = finder.findRequiredView(source, R.id.recruit_confirm_hint, "field 'firmHint'");
    target.firmHint = finder.castView(view, R.id.recruit_confirm_hint, "field 'firmHint'");
    view = finder.findRequiredView(source, R.id.recruit_confirm_des_img, "field 'firmDesImg'");
    target.firmDesImg = finder.castView(view, R.id.recruit_confirm_des_img, "field 'firmDesImg'");
    // The back button and the row containers are bound only for clicks and have no field. For that
    // reason unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.recruit_confirm_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_rl_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_rl_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_rl_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_rl_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_rl_em, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_rl_des, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_confirm_rl_myjob, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.imgLogo = null;
    target.firmName = null;
    target.firmType = null;
    target.firmAdd = null;
    target.firmEm = null;
    target.firmDes = null;
    target.btResumePost = null;
    target.firmMyjob = null;
    target.firmHint = null;
    target.firmDesImg = null;
  }
}
