/*
 * Fills HolderOne's five view fields from its item_netschool_holder1 row: the course header row,
 * its nested list, the notice text, the close icon and the notice container. Each lookup is
 * required, so that layout must contain every id, and castView assigns each view to the field's
 * declared type. onBindViewHolder then uses im1's click to hide newrelative, and uses wkLl and
 * new_txtknow to open screens. unbind nulls the same five fields.
 */
package com.cynezo.app.newui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NetSchoolFragment$NetRvAdapter$HolderOne$$ViewBinder<T extends com.cynezo.app.newui.NetSchoolFragment.NetRvAdapter.HolderOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wk_ll, "field 'wkLl'");
    target.wkLl = finder.castView(view, R.id.wk_ll, "field 'wkLl'");
    view = finder.findRequiredView(source, R.id.wk_rv, "field 'wkRv'");
    target.wkRv = finder.castView(view, R.id.wk_rv, "field 'wkRv'");
    view = finder.findRequiredView(source, R.id.new_txt_know, "field 'new_txtknow'");
    target.new_txtknow = finder.castView(view, R.id.new_txt_know, "field 'new_txtknow'");
    view = finder.findRequiredView(source, R.id.im_1, "field 'im1'");
    target.im1 = finder.castView(view, R.id.im_1, "field 'im1'");
    view = finder.findRequiredView(source, R.id.new_relative, "field 'newrelative'");
    target.newrelative = finder.castView(view, R.id.new_relative, "field 'newrelative'");
  }

  @Override public void unbind(T target) {
    target.wkLl = null;
    target.wkRv = null;
    target.new_txtknow = null;
    target.im1 = null;
    target.newrelative = null;
  }
}
