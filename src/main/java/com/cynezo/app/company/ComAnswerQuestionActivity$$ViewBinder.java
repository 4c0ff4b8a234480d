/*
 * Connects each annotated view field of ComAnswerQuestionActivity to the view with the matching
 * layout id, and clears those fields again on unbind. bind runs one find-and-cast pair per field
 * in a fixed order, and unbind nulls the same seventeen fields so the activity holds no view
 * references afterwards.
 */
package com.cynezo.app.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ComAnswerQuestionActivity$$ViewBinder<T extends com.cynezo.app.company.ComAnswerQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: if an id is absent from source, findRequiredView fails and reports
    // the quoted field description. The layout must therefore contain all seventeen ids.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
    // castView converts the found view to the field's declared type, which is inferred from the
    // assignment. A view of an incompatible type fails with the same field description.
    target.btnBack = finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_question_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_question_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_question_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_question_points, "field 'tvPoints'");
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
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    // The last pair fills ll_answer, which the activity resizes in initData when the question text
    // is long.
    target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the target stops referencing the view tree. The fields
    // must not be used after this call until bind runs again.
    target.btnBack = null;
    target.tvDesc = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvPoints = null;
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
    target.ll_answer = null;
  }
}
