/*
 * Connects the nine views of a purchased item row to AlreadybuyAdapter.ViewHolder's fields and
 * later drops them. bind finds each id in the source as a required view, so a layout lacking any
 * of them fails at bind time, and casts it to the field's declared type; unbind nulls the same
 * nine fields.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AlreadybuyAdapter$ViewHolder$$ViewBinder<T extends AlreadybuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'");
    target.tvSpecial = finder.castView(view, R.id.tv_special, "field 'tvSpecial'");
    view = finder.findRequiredView(source, R.id.rl_course_bg, "field 'rlCourseBg'");
    target.rlCourseBg = finder.castView(view, R.id.rl_course_bg, "field 'rlCourseBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime'");
    target.tvBuyTime = finder.castView(view, R.id.tv_buy_time, "field 'tvBuyTime'");
    // The view under bt_common is cast to the TextView type of its field, so its layout element
    // must be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.bt_common, "field 'btCommon'");
    target.btCommon = finder.castView(view, R.id.bt_common, "field 'btCommon'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.iv_course_bg, "field 'ivCourseBg'");
    target.ivCourseBg = finder.castView(view, R.id.iv_course_bg, "field 'ivCourseBg'");
  }

  /**
   * Nulling every field lets the row's views be released while the holder object lives on; bind
   * must run again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.tvSpecial = null;
    target.rlCourseBg = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvBuyTime = null;
    target.btCommon = null;
    target.llItem = null;
    target.ivCourseBg = null;
  }
}
