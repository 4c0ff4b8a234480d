/*
 * Connects the views of AnswerQuestionActivity's layout to its fields and disconnects them again.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on the target. findRequiredView fails when an id is absent. unbind sets the same
 * nineteen fields back to null.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * T is bounded to the activity so the binder can write its package-private fields directly, and it
 * serves any subclass of the activity as well.
 */
public class AnswerQuestionActivity$$ViewBinder<T extends com.cynezo.app.ui.AnswerQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch for every lookup: each pair of lines first finds the view, then
    // casts and assigns it. The quoted field name is used only in the error raised when the id is
    // missing or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_question_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_question_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_question_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_question_points, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.tv_point_desc, "field 'tvPointDesc'");
    target.tvPointDesc = finder.castView(view, R.id.tv_point_desc, "field 'tvPointDesc'");
    view = finder.findRequiredView(source, R.id.tv_issues_ask_time, "field 'tvAskTime'");
    target.tvAskTime = finder.castView(view, R.id.tv_issues_ask_time, "field 'tvAskTime'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord'");
    target.ivRecord = finder.castView(view, R.id.iv_record, "field 'ivRecord'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_answer_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_answer_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.text_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.text_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.text_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.text_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivRecordBg'");
    target.ivRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivRecordBg'");
    view = finder.findRequiredView(source, R.id.recore_time, "field 'recoreTime'");
    target.recoreTime = finder.castView(view, R.id.recore_time, "field 'recoreTime'");
    view = finder.findRequiredView(source, R.id.dicuss_ll, "field 'dicussll'");
    target.dicussll = finder.castView(view, R.id.dicuss_ll, "field 'dicussll'");
    view = finder.findRequiredView(source, R.id.linear_audition, "field 'linearAudition'");
    target.linearAudition = finder.castView(view, R.id.linear_audition, "field 'linearAudition'");
    // tvPointDesc2 and tvPointDesc3 are bound like the rest even though the activity hides them
    // whenever a "type" extra is present.
    view = finder.findRequiredView(source, R.id.tv_point_desc2, "field 'tvPointDesc2'");
    target.tvPointDesc2 = finder.castView(view, R.id.tv_point_desc2, "field 'tvPointDesc2'");
    view = finder.findRequiredView(source, R.id.tv_point_desc3, "field 'tvPointDesc3'");
    target.tvPointDesc3 = finder.castView(view, R.id.tv_point_desc3, "field 'tvPointDesc3'");
  }

  /**
   * After unbind runs, every listed field on the target is null, so the views can be collected and
   * any later access to these fields throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvDesc = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvPoints = null;
    target.tvPointDesc = null;
    target.tvAskTime = null;
    target.tvCancel = null;
    target.ivRecord = null;
    target.tvConfirm = null;
    target.tvState = null;
    target.tvDelete = null;
    target.tvSubmit = null;
    target.ivRecordBg = null;
    target.recoreTime = null;
    target.dicussll = null;
    target.linearAudition = null;
    target.tvPointDesc2 = null;
    target.tvPointDesc3 = null;
  }
}
