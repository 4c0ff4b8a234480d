/*
 * bind looks up the required R.id.iv view in source and stores it in MyHolder.iv, failing with a
 * message naming 'iv' if it is absent; unbind resets the field to null.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ActivityImgAdapter$MyHolder$$ViewBinder<T extends com.cynezo.app.newactivity.adapter.ActivityImgAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
  }
}
