/*
 * Looks up the two required views by id in the source, casts each one and assigns it to the target
 * fragment's matching field. unbind sets both fields back to null, so the fragment keeps no view
 * references.
 */
package com.cynezo.app.viewpagerfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class GeneralViewPagerFragment$$ViewBinder<T extends GeneralViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_channel_edit, "field 'btnChannelEdit'");
    target.btnChannelEdit = finder.castView(view, R.id.btn_channel_edit, "field 'btnChannelEdit'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
  }

  @Override public void unbind(T target) {
    target.btnChannelEdit = null;
    target.imgSearch = null;
  }
}
