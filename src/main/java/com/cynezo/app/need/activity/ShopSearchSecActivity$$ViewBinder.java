/*
 * Connects the keyword screen's back button, text field, search label and clear icon to fields on
 * a ShopSearchSecActivity, and forwards clicks on the three tappable ones to its onViewClicked.
 * Every lookup is required, so bind fails if the layout lacks one of these ids; unbind nulls the
 * four fields.
 */
package com.cynezo.app.need.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShopSearchSecActivity$$ViewBinder<T extends ShopSearchSecActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The text field is only stored here; its Enter key and text-change handling are installed by
    // the activity in initView.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = finder.castView(view, R.id.seach, "field 'seach'");
    // Debouncing ignores a second tap on search that arrives before the main thread re-enables
    // clicks, so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.shopBack = null;
    target.editContent = null;
    target.seach = null;
    target.iv_close = null;
  }
}
