/*
 * Wires the SMS-code login fragment's views to its fields and its click handler. bind looks up
 * each required view by id in source and casts it into the matching field. For the code button,
 * the login button and the clear icon, it also attaches a listener that forwards to onViewClicked.
 * unbind nulls the same five fields.
 */
package com.cynezo.app.newlogin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewLoginWithMsgCodeFragment$$ViewBinder<T extends com.cynezo.app.newlogin.fragment.NewLoginWithMsgCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the layout lacks this id; the quoted text names the
    // field in that error.
    view = (View) finder.findRequiredView(source, R.id.setpsw_et1, "field 'setpswEt1'");
    target.setpswEt1 = (EditText) finder.castView(view, R.id.setpsw_et1, "field 'setpswEt1'");
    view = (View) finder.findRequiredView(source, R.id.setpsw_et2, "field 'setpswEt2'");
    target.setpswEt2 = (EditText) finder.castView(view, R.id.setpsw_et2, "field 'setpswEt2'");
    view = (View) finder.findRequiredView(source, R.id.getMsgCodeTv, "field 'getMsgCodeTv' and method 'onViewClicked'");
    target.getMsgCodeTv = (TextView) finder.castView(view, R.id.getMsgCodeTv, "field 'getMsgCodeTv'");
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap cannot fire
    // two code requests or two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = (TextView) finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = (ImageView) finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; nulling the fields releases the
    // destroyed view tree.
    target.setpswEt1 = null;
    target.setpswEt2 = null;
    target.getMsgCodeTv = null;
    target.loginBtn = null;
    target.clear = null;
  }
}
