/*
 * Connects the ten view fields of AnsweredQuestionActivity to their layout views by resource id
 * when bind is called, and sets the same ten fields back to null in unbind. Each field is looked
 * up as required and then cast to the field's declared widget type, so bind must run after the
 * activity's layout has been set.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AnsweredQuestionActivity$$ViewBinder<T extends com.cynezo.app.ui.AnsweredQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup passes the field's name in the quoted description, so an error about a missing
    // view or a wrong widget type can name the field. The lines do not depend on each other, so
    // their order has no effect.
    target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'"), R.id.btn_back_close, "field 'btnBack'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_question_desc, "field 'tvDesc'"), R.id.tv_question_desc, "field 'tvDesc'");
    target.ivHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'");
    target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvPoints = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_question_points, "field 'tvPoints'"), R.id.tv_question_points, "field 'tvPoints'");
    target.tvAskTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_issues_ask_time, "field 'tvAskTime'"), R.id.tv_issues_ask_time, "field 'tvAskTime'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.ivRecord = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord'"), R.id.iv_record, "field 'ivRecord'");
    target.tvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
    target.tvBottomState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_answer_state, "field 'tvBottomState'"), R.id.tv_answer_state, "field 'tvBottomState'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the activity's references to its views; any code that reads
    // these fields after unbind gets null.
    target.btnBack = null;
    target.tvDesc = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvPoints = null;
    target.tvAskTime = null;
    target.tvCancel = null;
    target.ivRecord = null;
    target.tvConfirm = null;
    target.tvBottomState = null;
  }
}
