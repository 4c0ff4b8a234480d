/*
 * Generated ButterKnife binder for NewNeedListFragment. bind finds the required none_msg view in
 * source and casts it into noneMsg, and unbind sets that field back to null.
 */
package com.cynezo.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedListFragment$$ViewBinder<T extends com.cynezo.app.fragment.NewNeedListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
  }

  @Override
  public void unbind(T target) {
    target.noneMsg = null;
  }
}
