/*
 * Connects ServiceDetailActivity's title, time and back views to their fields after the layout is
 * set. No listeners are attached here, because the activity sets the back click itself in
 * initView. unbind nulls the same three fields.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceDetailActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.ServiceDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.create_dis_back = finder.castView(finder.findRequiredView(source, R.id.create_dis_back, "field 'create_dis_back'"), R.id.create_dis_back, "field 'create_dis_back'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.create_dis_back = null;
  }
}
