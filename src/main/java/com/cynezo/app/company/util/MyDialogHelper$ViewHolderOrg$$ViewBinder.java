/*
 * Fills a MyDialogHelper.ViewHolderOrg with the five views of its dialog layout. bind looks up
 * each id in the source view, requires it to be present, casts it to the field's type and stores
 * it. unbind sets the same five fields back to null. ButterKnife.bind in the holder's constructor
 * drives bind.
 */
package com.cynezo.app.company.util;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyDialogHelper$ViewHolderOrg$$ViewBinder<T extends MyDialogHelper.ViewHolderOrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
  }

  /**
   * Releases the holder's references to the views; the fields read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvSubmit = null;
  }
}
