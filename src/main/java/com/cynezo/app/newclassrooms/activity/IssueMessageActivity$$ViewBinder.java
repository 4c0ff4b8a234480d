/*
 * Binds IssueMessageActivity's eight view fields by id and wires three of them, the back button,
 * the submit button and the validity-period row, to the target's onClick. Each required view is
 * looked up in the source and cast to its field type, and unbind nulls all eight fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class IssueMessageActivity$$ViewBinder<T extends IssueMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'");
    target.tvContainer = finder.castView(view, R.id.tv_container, "field 'tvContainer'");
    view = finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'");
    target.imageNextsiz = finder.castView(view, R.id.image_nextsiz, "field 'imageNextsiz'");
    // The description names both the field and the onClick method, so a missing id reports both
    // uses in ButterKnife's error.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    // DebouncingOnClickListener is ButterKnife's wrapper that drops further clicks until the main
    // thread has handled the current one, which guards the submit button against a double tap
    // before it disables itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Listeners set in bind are not removed here; only the fields are cleared.
   */
  @Override public void unbind(T target) {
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
