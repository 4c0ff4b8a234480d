/*
 * Connects the three views of a VipVideoAdapter.ViewHolder to its fields by resource id, and
 * clears them again on unbind. Each view is found by findRequiredView, which fails when the id is
 * absent from the layout, and the quoted field name goes into that failure message.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VipVideoAdapter$ViewHolder$$ViewBinder<T extends com.cynezo.app.usersign.adapter.VipVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
    target.ivThumb = finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Setting the fields to null drops the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
