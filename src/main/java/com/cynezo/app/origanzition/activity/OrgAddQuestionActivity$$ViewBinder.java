/*
 * Generated ButterKnife binder that connects OrgAddQuestionActivity's layout views to its fields
 * and sends their clicks to it. bind looks up each id in source through the finder
 * (findRequiredView throws if the view is missing) and casts it to the field's type. For the back,
 * commit and invite views it also installs a listener that forwards to onViewClicked. unbind
 * clears the same nine fields so the activity no longer holds its views.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OrgAddQuestionActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.OrgAddQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, so the same found instance both fills the field
    // and receives the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onViewClicked'");
    target.btnBackClose = (Button) finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, with no listener
    // attached.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuestion = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'"), R.id.et_question, "field 'etQuestion'");
    target.tvContainer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'"), R.id.tv_container, "field 'tvContainer'");
    target.tvInputNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'"), R.id.tv_input_num, "field 'tvInputNum'");
    target.inviteSure = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.invite_sure, "field 'inviteSure'"), R.id.invite_sure, "field 'inviteSure'");
    target.tvDoDui = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_do_dui, "field 'tvDoDui'"), R.id.tv_do_dui, "field 'tvDoDui'");
    view = (View) finder.findRequiredView(source, R.id.invite_company, "field 'inviteCompany' and method 'onViewClicked'");
    target.inviteCompany = (RelativeLayout) finder.castView(view, R.id.invite_company, "field 'inviteCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, in the same order, so none keeps a reference to
    // a detached view.
    target.btnBackClose = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.etQuestion = null;
    target.tvContainer = null;
    target.tvInputNum = null;
    target.inviteSure = null;
    target.tvDoDui = null;
    target.inviteCompany = null;
  }
}
