/*
 * Binds HotSupAdapter.HotSupeholder's logo image, title text and video-button layout by id.
 * findRequiredView fails on an absent id and castView matches each field's type; unbind nulls all
 * three fields.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class HotSupAdapter$HotSupeholder$$ViewBinder<T extends HotSupAdapter.HotSupeholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // btn_video is cast to LinearLayout to match the holder's field type.
    view = finder.findRequiredView(source, R.id.btn_video, "field 'btnVideo'");
    target.btnVideo = finder.castView(view, R.id.btn_video, "field 'btnVideo'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.btnVideo = null;
  }
}
