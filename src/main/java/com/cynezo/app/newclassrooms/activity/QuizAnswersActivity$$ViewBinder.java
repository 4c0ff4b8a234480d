/*
 * Wires QuizAnswersActivity to its layout. bind looks up thirteen required views in source and
 * casts each into the activity field of the same name. Five of them also get a debouncing click
 * listener that forwards to the activity's onClick: the two close controls, the submit button and
 * the two picker rows. unbind nulls all thirteen fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import com.cynezo.app.R;

public class QuizAnswersActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.QuizAnswersActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and the method where one is bound, so a missing view
   * or a view of the wrong type fails with a message that points at it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'");
    target.tvContainer = finder.castView(view, R.id.tv_container, "field 'tvContainer'");
    view = finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'");
    target.imageNextsiz = finder.castView(view, R.id.image_nextsiz, "field 'imageNextsiz'");
    view = finder.findRequiredView(source, R.id.image_next, "field 'imageNext'");
    target.imageNext = finder.castView(view, R.id.image_next, "field 'imageNext'");
    view = finder.findRequiredView(source, R.id.tv_do_ask, "field 'tvDoAsk'");
    target.tvDoAsk = finder.castView(view, R.id.tv_do_ask, "field 'tvDoAsk'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It then passes the clicked view to onClick, which dispatches on its id.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // etQuestion and the other views here that take no click are bound as fields only.
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'");
    target.tvInputNum = finder.castView(view, R.id.tv_input_num, "field 'tvInputNum'");
    view = finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'");
    target.tvDoAsks = finder.castView(view, R.id.tv_do_asks, "field 'tvDoAsks'");
    // answersAccept and answersQuiz open the visibility and answerer pickers through onClick.
    view = finder.findRequiredView(source, R.id.answers_accept, "field 'answersAccept' and method 'onClick'");
    target.answersAccept = finder.castView(view, R.id.answers_accept, "field 'answersAccept'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // rlSureContain is the container the activity fills with answerer avatars.
    view = finder.findRequiredView(source, R.id.rl_sure_contain, "field 'rlSureContain'");
    target.rlSureContain = finder.castView(view, R.id.rl_sure_contain, "field 'rlSureContain'");
    view = finder.findRequiredView(source, R.id.answers_quiz, "field 'answersQuiz' and method 'onClick'");
    target.answersQuiz = finder.castView(view, R.id.answers_quiz, "field 'answersQuiz'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field set in bind; listeners on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvContainer = null;
    target.imageNextsiz = null;
    target.imageNext = null;
    target.tvDoAsk = null;
    target.btnBackClose = null;
    target.tvTitle = null;
    target.btnOver = null;
    target.etQuestion = null;
    target.tvInputNum = null;
    target.tvDoAsks = null;
    target.answersAccept = null;
    target.rlSureContain = null;
    target.answersQuiz = null;
  }
}
