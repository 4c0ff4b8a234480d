/*
 * Binds CreateGroupActivity's annotated view fields by resource id and routes clicks on four of
 * those views to the activity's onClick. bind looks up each view in source, casts it to the
 * field's declared type and assigns it, and the four click views get a DebouncingOnClickListener
 * that forwards to target.onClick. unbind sets every field that bind assigned back to null.
 */
package com.cynezo.app.newclassrooms.group.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateGroupActivity$$ViewBinder<T extends CreateGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent from source,
    // so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.invite_sure, "field 'inviteSure'");
    // castView casts to the field's declared type; a view of another type makes it throw with the
    // same description.
    target.inviteSure = finder.castView(view, R.id.invite_sure, "field 'inviteSure'");
    view = finder.findRequiredView(source, R.id.invite_num, "field 'invite_num'");
    target.invite_num = finder.castView(view, R.id.invite_num, "field 'invite_num'");
    view = finder.findRequiredView(source, R.id.invite_company, "field 'inviteCompany' and method 'onClick'");
    target.inviteCompany = finder.castView(view, R.id.invite_company, "field 'inviteCompany'");
    // The debouncing listener drops repeat clicks until its posted re-enable runs, then hands the
    // view to the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'");
    target.tvContainer = finder.castView(view, R.id.tv_container, "field 'tvContainer'");
    view = finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'");
    target.imageNextsiz = finder.castView(view, R.id.image_nextsiz, "field 'imageNextsiz'");
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'");
    target.tvInputNum = finder.castView(view, R.id.tv_input_num, "field 'tvInputNum'");
    view = finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'");
    target.tvDoAsks = finder.castView(view, R.id.tv_do_asks, "field 'tvDoAsks'");
    view = finder.findRequiredView(source, R.id.answers_accept, "field 'answersAccept' and method 'onClick'");
    target.answersAccept = finder.castView(view, R.id.answers_accept, "field 'answersAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the eleven fields that bind assigned; the click listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.inviteSure = null;
    target.invite_num = null;
    target.inviteCompany = null;
    target.tvContainer = null;
    target.imageNextsiz = null;
    target.btnBackClose = null;
    target.btnOver = null;
    target.etQuestion = null;
    target.tvInputNum = null;
    target.tvDoAsks = null;
    target.answersAccept = null;
  }
}
