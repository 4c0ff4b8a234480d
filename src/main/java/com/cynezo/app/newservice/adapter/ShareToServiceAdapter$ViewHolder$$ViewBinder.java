/*
 * Binds the four views of a share row, the checkbox, icon, name text and tappable info area, into
 * ShareToServiceAdapter.ViewHolder. Each lookup fails with the quoted field name if the id is
 * absent or the view has another type. unbind nulls the same four fields so the holder drops its
 * view references.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ShareToServiceAdapter$ViewHolder$$ViewBinder<T extends ShareToServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_sure, "field 'shareSure'");
    target.shareSure = finder.castView(view, R.id.share_sure, "field 'shareSure'");
    view = finder.findRequiredView(source, R.id.share_icon, "field 'shareIcon'");
    target.shareIcon = finder.castView(view, R.id.share_icon, "field 'shareIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
    target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
  }

  @Override public void unbind(T target) {
    target.shareSure = null;
    target.shareIcon = null;
    target.tvName = null;
    target.llUserInfos = null;
  }
}
