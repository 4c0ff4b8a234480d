/*
 * Wires the eight views of a MyHolder row to views in its item layout: the needUrl image, the
 * needTitle, needName, needPosi, needDes and needTime texts, the llCount layout and the tvType
 * label. bind resolves each id in source, casts it and stores it on target, and unbind sets all
 * eight back to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$MyHolder$$ViewBinder<T extends NewNeedAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the type, so need_url must be an ImageView; MyHolder.setData loads the
    // avatar into it.
    view = finder.findRequiredView(source, R.id.need_url, "field 'needUrl'");
    target.needUrl = finder.castView(view, R.id.need_url, "field 'needUrl'");
    view = finder.findRequiredView(source, R.id.need_title, "field 'needTitle'");
    target.needTitle = finder.castView(view, R.id.need_title, "field 'needTitle'");
    view = finder.findRequiredView(source, R.id.need_name, "field 'needName'");
    target.needName = finder.castView(view, R.id.need_name, "field 'needName'");
    view = finder.findRequiredView(source, R.id.need_posi, "field 'needPosi'");
    target.needPosi = finder.castView(view, R.id.need_posi, "field 'needPosi'");
    view = finder.findRequiredView(source, R.id.need_des, "field 'needDes'");
    target.needDes = finder.castView(view, R.id.need_des, "field 'needDes'");
    view = finder.findRequiredView(source, R.id.need_time, "field 'needTime'");
    target.needTime = finder.castView(view, R.id.need_time, "field 'needTime'");
    // MyHolder.setData attaches its click listener to ll_count, so a row needs this view to open
    // its detail screen.
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    target.needUrl = null;
    target.needTitle = null;
    target.needName = null;
    target.needPosi = null;
    target.needDes = null;
    target.needTime = null;
    target.llCount = null;
    target.tvType = null;
  }
}
