/*
 * Binds the seven views of SchServiceDetailActivity to its fields with ButterKnife. bind looks up
 * each id in the source and casts the view to the field's type, and unbind sets the same seven
 * fields back to null. No click listeners are attached here; the activity wires its own back
 * button.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchServiceDetailActivity$$ViewBinder<T extends SchServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.create_dis_back, "field 'create_dis_back'");
    target.create_dis_back = finder.castView(view, R.id.create_dis_back, "field 'create_dis_back'");
    view = finder.findRequiredView(source, R.id.m_logo, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.m_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_manager, "field 'llManager'");
    target.llManager = finder.castView(view, R.id.ll_manager, "field 'llManager'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.create_dis_back = null;
    target.mLogo = null;
    target.tvPosi = null;
    target.tvName = null;
    target.llManager = null;
  }
}
