/*
 * Wires the password-change screen's views into the activity's fields and routes their clicks to
 * one handler. bind looks up each required view in source by resource id, casts it to the field's
 * type and stores it on target. Six of the views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, which then switches on the view's id. unbind clears the same
 * nine fields, so the activity no longer holds the views. bind has to run after the layout is in
 * place, because every lookup here is required.
 */
package com.cynezo.app.newlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PswSettingHasPswActivity$$ViewBinder<T extends PswSettingHasPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not in the layout, findRequiredView fails with the quoted description instead
    // of leaving the field null. The same text names the field when a cast fails.
    view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'onViewClicked'");
    target.backbtn = finder.castView(view, R.id.backbtn, "field 'backbtn'");
    // Every listener here forwards to the same target.onViewClicked. The debouncing base class
    // drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text fields get no listener. Their text is only read when finish is clicked.
    target.setpswEt1 = finder.castView(finder.findRequiredView(source, R.id.setpsw_et1, "field 'setpswEt1'"), R.id.setpsw_et1, "field 'setpswEt1'");
    view = finder.findRequiredView(source, R.id.eye1, "field 'eye1' and method 'onViewClicked'");
    target.eye1 = finder.castView(view, R.id.eye1, "field 'eye1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setpswEt2 = finder.castView(finder.findRequiredView(source, R.id.setpsw_et2, "field 'setpswEt2'"), R.id.setpsw_et2, "field 'setpswEt2'");
    view = finder.findRequiredView(source, R.id.eye2, "field 'eye2' and method 'onViewClicked'");
    target.eye2 = finder.castView(view, R.id.eye2, "field 'eye2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setpswEt3 = finder.castView(finder.findRequiredView(source, R.id.setpsw_et3, "field 'setpswEt3'"), R.id.setpsw_et3, "field 'setpswEt3'");
    view = finder.findRequiredView(source, R.id.eye3, "field 'eye3' and method 'onViewClicked'");
    target.eye3 = finder.castView(view, R.id.eye3, "field 'eye3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onViewClicked'");
    target.forgetPswTv = finder.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backbtn = null;
    target.finish = null;
    target.setpswEt1 = null;
    target.eye1 = null;
    target.setpswEt2 = null;
    target.eye2 = null;
    target.setpswEt3 = null;
    target.eye3 = null;
    target.forgetPswTv = null;
  }
}
