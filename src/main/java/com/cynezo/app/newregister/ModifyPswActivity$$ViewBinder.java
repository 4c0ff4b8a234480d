/*
 * Binds the views of ModifyPswActivity for ButterKnife: bind looks up each view by id in the
 * source, casts it into the matching activity field and attaches click listeners, and unbind sets
 * those fields back to null. The back and next buttons both route to onViewClicked(View), which
 * switches on the clicked id, while the clear icon routes to the no-argument onViewClicked.
 */
package com.cynezo.app.newregister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ModifyPswActivity$$ViewBinder<T extends com.cynezo.app.newregister.ModifyPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description passed to findRequiredView names both the field and the method, so it can
    // identify the missing view if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn' and method 'onViewClicked'");
    target.backbtn = finder.castView(view, R.id.backbtn, "field 'backbtn'");
    // DebouncingOnClickListener ignores a click that follows an earlier one too quickly, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEt = finder.castView(finder.findRequiredView(source, R.id.register_et, "field 'registerEt'"), R.id.register_et, "field 'registerEt'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the back and next listeners, the clear icon calls the overload that takes no
        // View.
        target.onViewClicked();
      }
    });
    target.tipTv = finder.castView(finder.findRequiredView(source, R.id.tip_tv, "field 'tipTv'"), R.id.tip_tv, "field 'tipTv'");
    target.encryptionPhonetv = finder.castView(finder.findRequiredView(source, R.id.encryption_phonetv, "field 'encryptionPhonetv'"), R.id.encryption_phonetv, "field 'encryptionPhonetv'");
    target.encryptionLl = finder.castView(finder.findRequiredView(source, R.id.encryption_ll, "field 'encryptionLl'"), R.id.encryption_ll, "field 'encryptionLl'");
    target.etRl = finder.castView(finder.findRequiredView(source, R.id.et_rl, "field 'etRl'"), R.id.et_rl, "field 'etRl'");
  }

  /**
   * Nulls exactly the eight fields that bind set; the click listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.backbtn = null;
    target.registerEt = null;
    target.nextBtn = null;
    target.clear = null;
    target.tipTv = null;
    target.encryptionPhonetv = null;
    target.encryptionLl = null;
    target.etRl = null;
  }
}
