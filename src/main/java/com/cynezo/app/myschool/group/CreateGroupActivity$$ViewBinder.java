/*
 * Connects eleven views in CreateGroupActivity's layout to the activity's fields through
 * ButterKnife. Three of them, the close button, the submit button and the member-selection row,
 * also get a debouncing click listener. Each listener passes the click to target.onClick, which
 * switches on the view id. unbind sets all eleven fields back to null so the activity stops
 * holding its views.
 */
package com.cynezo.app.myschool.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateGroupActivity$$ViewBinder<T extends com.cynezo.app.myschool.group.CreateGroupActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for each view that needs both a field assignment and a listener.
    View view;
    // Each findRequiredView fails if the id is missing, and castView checks the view against the
    // field's declared type.
    target.inviteSure = finder.castView((View) finder.findRequiredView(source, R.id.invite_sure, "field 'inviteSure'"), R.id.invite_sure, "field 'inviteSure'");
    target.invite_num = finder.castView((View) finder.findRequiredView(source, R.id.invite_num, "field 'invite_num'"), R.id.invite_num, "field 'invite_num'");
    target.inviteCompany = finder.castView((View) finder.findRequiredView(source, R.id.invite_company, "field 'inviteCompany'"), R.id.invite_company, "field 'inviteCompany'");
    target.tvContainer = finder.castView((View) finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'"), R.id.tv_container, "field 'tvContainer'");
    target.imageNextsiz = finder.castView((View) finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'"), R.id.image_nextsiz, "field 'imageNextsiz'");
    // Clicking close ends the screen through onClick.
    view = (View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicking submit sends the create request through onClick, which first disables the button.
    view = (View) finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In initView the activity watches this field's text to update the counter and whether submit
    // is allowed.
    target.etQuestion = finder.castView((View) finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'"), R.id.et_question, "field 'etQuestion'");
    target.tvInputNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'"), R.id.tv_input_num, "field 'tvInputNum'");
    target.tvDoAsks = finder.castView((View) finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'"), R.id.tv_do_asks, "field 'tvDoAsks'");
    // Clicking this row opens the member picker for a result through onClick.
    view = (View) finder.findRequiredView(source, R.id.answers_accept, "field 'answersAccept' and method 'onClick'");
    target.answersAccept = finder.castView(view, R.id.answers_accept, "field 'answersAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, and none may be used until bind runs again.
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
