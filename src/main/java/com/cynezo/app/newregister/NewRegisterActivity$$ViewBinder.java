/*
 * Connects NewRegisterActivity's four annotated view fields to the views in its layout and sends
 * clicks on three of them to onViewClicked. bind looks up each id in the source and casts it to
 * the field's type. unbind sets the same fields back to null so the activity stops holding the
 * views.
 */
package com.cynezo.app.newregister;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewRegisterActivity$$ViewBinder<T extends com.cynezo.app.newregister.NewRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // or removed view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'onViewClicked'");
    target.backbtn = finder.castView(view, R.id.backbtn, "field 'backbtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps do not each reach onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The edit field gets no click listener; only backbtn, register_btn and clear share
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.register_et, "field 'registerEt'");
    target.registerEt = finder.castView(view, R.id.register_et, "field 'registerEt'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.backbtn = null;
    target.registerEt = null;
    target.registerBtn = null;
    target.clear = null;
  }
}
