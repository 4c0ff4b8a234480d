/*
 * Binds the footer row's title TextView to ServiceConHeaderListAdapter.ViewHolderFoot by resource
 * id, requiring the view to exist and naming the field if it does not, and clears it on unbind.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceConHeaderListAdapter$ViewHolderFoot$$ViewBinder<T extends ServiceConHeaderListAdapter.ViewHolderFoot> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
