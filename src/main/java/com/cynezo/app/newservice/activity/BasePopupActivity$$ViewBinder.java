/*
 * Connects BasePopupActivity to its layout through ButterKnife: bind finds six views by id in
 * source, stores them in the activity's fields, and sends clicks on the back button, the right
 * title text and the right icon to onViewClicked. unbind clears all six fields.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BasePopupActivity$$ViewBinder<T extends BasePopupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names the quoted field when the id is
    // missing, so the layout must contain each of these ids.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener drops a repeat click until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight' and method 'onViewClicked'");
    target.baseTitleRight = finder.castView(view, R.id.base_title_right, "field 'baseTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'");
    target.baseRlTitle = finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
    // The view with id base_rv fills the field recyclerviewX; only the id is looked up, so field
    // name and id need not match.
    view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
    target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
  }

  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.recyclerviewX = null;
  }
}
