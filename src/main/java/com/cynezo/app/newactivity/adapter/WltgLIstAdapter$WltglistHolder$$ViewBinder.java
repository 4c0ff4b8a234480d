/*
 * Ties a WltgLIstAdapter.WltglistHolder to its row. bind finds the thumbnail image, the title text
 * and the time text by id in source, casts each one and assigns it to wtlgUrl, tvData and tvTime.
 * unbind resets those three fields to null.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WltgLIstAdapter$WltglistHolder$$ViewBinder<T extends WltgLIstAdapter.WltglistHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_thumb, "field 'wtlgUrl'");
    target.wtlgUrl = finder.castView(view, R.id.im_thumb, "field 'wtlgUrl'");
    view = finder.findRequiredView(source, R.id.tv_telte, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_telte, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_times, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.wtlgUrl = null;
    target.tvData = null;
    target.tvTime = null;
  }
}
