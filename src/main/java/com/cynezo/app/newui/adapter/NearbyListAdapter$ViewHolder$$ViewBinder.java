/*
 * Finds the avatar, the name, the two badge images, the location and distance text views, and the
 * row layout in a nearby list row, and stores them in a NearbyListAdapter.ViewHolder. unbind nulls
 * all seven fields. The finder locates each view in source by id and casts it to the field's type;
 * a missing or mismatched view is reported with the quoted field description.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NearbyListAdapter$ViewHolder$$ViewBinder<T extends NearbyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // ivMeber and ivStudent are both ImageView fields, so castView checks that each found view has
    // that type.
    view = finder.findRequiredView(source, R.id.iv_meber, "field 'ivMeber'");
    target.ivMeber = finder.castView(view, R.id.iv_meber, "field 'ivMeber'");
    view = finder.findRequiredView(source, R.id.iv_student, "field 'ivStudent'");
    target.ivStudent = finder.castView(view, R.id.iv_student, "field 'ivStudent'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
    target.tvKm = finder.castView(view, R.id.tv_km, "field 'tvKm'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * The holder holds no views after this, so setData on it would fail until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.ivMeber = null;
    target.ivStudent = null;
    target.tvLocation = null;
    target.tvKm = null;
    target.llItem = null;
  }
}
