/*
 * Binds NewApproveActivity's back button, three option rows and text views to its fields. The back
 * button and the expert, CIO and teacher rows get debouncing click listeners that call the
 * activity's onClick. bind resolves each id in the source and casts it to the field's type. unbind
 * nulls all eight fields afterwards.
 */
package com.cynezo.app.advance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewApproveActivity$$ViewBinder<T extends com.cynezo.app.advance.NewApproveActivity>
  implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with a message
   * naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debounced callback passes the clicked view, and onClick tells the four ids apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_expert, "field 'linearExpert' and method 'onClick'");
    target.linearExpert = finder.castView(view, R.id.linear_expert, "field 'linearExpert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // textView20 and the three text fields are display-only and are bound without listeners.
    target.textView20 = finder.castView((View) finder.findRequiredView(source, R.id.textView20, "field 'textView20'"), R.id.textView20, "field 'textView20'");
    view = (View) finder.findRequiredView(source, R.id.linear_cio, "field 'linearCio' and method 'onClick'");
    target.linearCio = finder.castView(view, R.id.linear_cio, "field 'linearCio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_teacher, "field 'linearTeacher' and method 'onClick'");
    target.linearTeacher = finder.castView(view, R.id.linear_teacher, "field 'linearTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.textTop = finder.castView((View) finder.findRequiredView(source, R.id.text_top, "field 'textTop'"), R.id.text_top, "field 'textTop'");
    target.textContton = finder.castView((View) finder.findRequiredView(source, R.id.text_contton, "field 'textContton'"), R.id.text_contton, "field 'textContton'");
    target.textBottom = finder.castView((View) finder.findRequiredView(source, R.id.text_bottom, "field 'textBottom'"), R.id.text_bottom, "field 'textBottom'");
  }

  /**
   * Nulls the same eight fields bind assigned, including the three text views that initView
   * rewrites.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.linearExpert = null;
    target.textView20 = null;
    target.linearCio = null;
    target.linearTeacher = null;
    target.textTop = null;
    target.textContton = null;
    target.textBottom = null;
  }
}
