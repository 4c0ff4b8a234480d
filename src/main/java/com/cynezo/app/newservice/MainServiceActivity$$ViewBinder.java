/*
 * Assigns the service screen's red-dot badge, in-progress banner and banner title into the
 * activity's fields, and fails if any of these ids is missing from the inflated layout. unbind
 * nulls the same three fields, and no click listeners are attached here.
 */
package com.cynezo.app.newservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MainServiceActivity$$ViewBinder<T extends MainServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_red_radius = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_radius, "field 'tv_red_radius'"), R.id.tv_red_radius, "field 'tv_red_radius'");
    target.ll_advance = finder.castView((View) finder.findRequiredView(source, R.id.ll_advance, "field 'll_advance'"), R.id.ll_advance, "field 'll_advance'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tv_red_radius = null;
    target.ll_advance = null;
    target.tv_title = null;
  }
}
