/*
 * Copies the eight views of a SchAdvisierAdapter row into its ViewHolder fields: the avatar, name,
 * position text, two LinearLayouts and three badge images. unbind clears every one of them.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchAdvisierAdapter$ViewHolder$$ViewBinder<T extends SchAdvisierAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and each one is required. A layout missing any id, or holding a
   * view of a different type than its field, stops binding at that field and names it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
    target.ivAva = (ImageView) finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = (TextView) finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.ll_connect, "field 'llConnect'");
    target.llConnect = (LinearLayout) finder.castView(view, R.id.ll_connect, "field 'llConnect'");
    view = finder.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'");
    target.llDialog = (LinearLayout) finder.castView(view, R.id.ll_dialog, "field 'llDialog'");
    view = finder.findRequiredView(source, R.id.iv_expert, "field 'ivExpert'");
    target.ivExpert = (ImageView) finder.castView(view, R.id.iv_expert, "field 'ivExpert'");
    view = finder.findRequiredView(source, R.id.iv_cio, "field 'ivCio'");
    target.ivCio = (ImageView) finder.castView(view, R.id.iv_cio, "field 'ivCio'");
    view = finder.findRequiredView(source, R.id.iv_teach, "field 'ivTeach'");
    target.ivTeach = (ImageView) finder.castView(view, R.id.iv_teach, "field 'ivTeach'");
  }

  /**
   * Every field that bind set is cleared here, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivAva = null;
    target.tvName = null;
    target.tvPosi = null;
    target.llConnect = null;
    target.llDialog = null;
    target.ivExpert = null;
    target.ivCio = null;
    target.ivTeach = null;
  }
}
