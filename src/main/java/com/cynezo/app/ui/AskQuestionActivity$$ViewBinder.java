/*
 * Binds the view fields of AskQuestionActivity to their layout ids and clears them again. bind
 * finds each view by id in the given source, then castView converts it to the field's declared
 * type and assigns it to the target. unbind sets the same thirteen fields back to null, so the
 * activity no longer holds its views after unbinding.
 */
package com.cynezo.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AskQuestionActivity$$ViewBinder<T extends AskQuestionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView for one field. The quoted text names the field,
   * and findRequiredView reports that text when the id has no view, so every one of these ids must
   * exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView are called once per field, always in that order, and the
    // shared local view only carries the result from one call to the next.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view = finder.findRequiredView(source, R.id.recycle_points, "field 'rvPointsList'");
    target.rvPointsList = finder.castView(view, R.id.recycle_points, "field 'rvPointsList'");
    view = finder.findRequiredView(source, R.id.tv_non_user, "field 'tvAskSomeone'");
    target.tvAskSomeone = finder.castView(view, R.id.tv_non_user, "field 'tvAskSomeone'");
    view = finder.findRequiredView(source, R.id.tv_do_ask, "field 'tvDoAsk'");
    target.tvDoAsk = finder.castView(view, R.id.tv_do_ask, "field 'tvDoAsk'");
    view = finder.findRequiredView(source, R.id.tv_do_ask_no_next, "field 'tv_do_ask_no_next'");
    target.tv_do_ask_no_next = finder.castView(view, R.id.tv_do_ask_no_next, "field 'tv_do_ask_no_next'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_question, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInput'");
    target.tvInput = finder.castView(view, R.id.tv_input_num, "field 'tvInput'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llExpertInfo'");
    target.llExpertInfo = finder.castView(view, R.id.ll_user_info, "field 'llExpertInfo'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivExpertHeader'");
    target.ivExpertHeader = finder.castView(view, R.id.iv_user_head, "field 'ivExpertHeader'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvExpertName'");
    target.tvExpertName = finder.castView(view, R.id.tv_user_name, "field 'tvExpertName'");
    view = finder.findRequiredView(source, R.id.tv_user_sign, "field 'tvExpertSign'");
    target.tvExpertSign = finder.castView(view, R.id.tv_user_sign, "field 'tvExpertSign'");
    // rl_ask is bound like the rest; AskQuestionActivity adds it as a third tap target that opens
    // expert selection.
    view = finder.findRequiredView(source, R.id.rl_ask, "field 'rl_ask'");
    target.rl_ask = finder.castView(view, R.id.rl_ask, "field 'rl_ask'");
  }

  /**
   * Covers exactly the fields bind assigns. A field added to bind must also be cleared here, or
   * the activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnOver = null;
    target.rvPointsList = null;
    target.tvAskSomeone = null;
    target.tvDoAsk = null;
    target.tv_do_ask_no_next = null;
    target.editText = null;
    target.tvInput = null;
    target.llExpertInfo = null;
    target.ivExpertHeader = null;
    target.tvExpertName = null;
    target.tvExpertSign = null;
    target.rl_ask = null;
  }
}
