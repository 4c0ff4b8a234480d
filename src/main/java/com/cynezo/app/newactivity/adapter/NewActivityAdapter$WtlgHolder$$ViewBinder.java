/*
 * Ties a WtlgHolder's title, header, list, bottom bar and logo fields to the views with those ids
 * in its row; unbind sets the five fields back to null.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewActivityAdapter$WtlgHolder$$ViewBinder<T extends NewActivityAdapter.WtlgHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup that finds no view, or a view that cannot be cast to the field's type, makes
   * bind throw naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    view = finder.findRequiredView(source, R.id.activity_rv, "field 'activityRv'");
    target.activityRv = finder.castView(view, R.id.activity_rv, "field 'activityRv'");
    view = finder.findRequiredView(source, R.id.activity_bottom, "field 'activityBottom'");
    target.activityBottom = finder.castView(view, R.id.activity_bottom, "field 'activityBottom'");
    // The logo is looked up last, after the four views this holder shares with CioHolder and
    // GroupHolder.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.activityRl = null;
    target.activityRv = null;
    target.activityBottom = null;
    target.ivLogo = null;
  }
}
