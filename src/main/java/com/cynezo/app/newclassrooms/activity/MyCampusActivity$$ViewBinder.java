/*
 * Copies seven views of a MyCampusActivity into its package-visible fields, looking each up by
 * resource id, and clears the same fields again on unbind. bind has to run before the activity
 * uses any of these fields. Every lookup is required, so if the inflated layout lacks one of the
 * ids, binding fails and the error names the quoted field. unbind nulls exactly the seven fields
 * that bind set.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyCampusActivity$$ViewBinder<T extends MyCampusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for all lookups. Each pair first finds the view under the given
    // id, then casts it to the type of the field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv_zhangjie, "field 'rvZhangjie'");
    target.rvZhangjie = finder.castView(view, R.id.rv_zhangjie, "field 'rvZhangjie'");
    view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'rvQuestion'");
    target.rvQuestion = finder.castView(view, R.id.rv_lay_question, "field 'rvQuestion'");
    view = finder.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton'");
    target.mLeftButton = finder.castView(view, R.id.mLeftButton, "field 'mLeftButton'");
    view = finder.findRequiredView(source, R.id.mRightButton, "field 'mRightButton'");
    target.mRightButton = finder.castView(view, R.id.mRightButton, "field 'mRightButton'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.title_bottom, "field 'titleBottom'");
    target.titleBottom = finder.castView(view, R.id.title_bottom, "field 'titleBottom'");
  }

  @Override
  public void unbind(T target) {
    // Releasing these references means the activity no longer points at its views once it is
    // unbound.
    target.mToolbar = null;
    target.rvZhangjie = null;
    target.rvQuestion = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.toolbarTitle = null;
    target.titleBottom = null;
  }
}
