/*
 * Looks up the twelve views of an InvestMyProAdapter project row by id and stores each one in the
 * matching holder field. unbind nulls the same twelve fields, so the holder no longer refers to
 * the row's views. Every lookup is required, so the row layout must contain all twelve ids,
 * including the nested rv_list RecyclerView and the ll_all container.
 */
package com.cynezo.app.invest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class InvestMyProAdapter$ViewHolder$$ViewBinder<T extends InvestMyProAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair first finds the view, failing with the quoted field name in the message when the
    // id is absent, then casts it to the type of the target field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The id rv_list is stored in the field mListView; the message string names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.rv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_unlogo, "field 'ivUnlogo'");
    target.ivUnlogo = finder.castView(view, R.id.iv_unlogo, "field 'ivUnlogo'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.tv_posted, "field 'tvPosted'");
    target.tvPosted = finder.castView(view, R.id.tv_posted, "field 'tvPosted'");
    // ll_all is the container whose clicks InvestMyProAdapter routes to OnLLAllClick.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  /**
   * Keep this in step with bind: a field set there but not cleared here keeps its view referenced
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvType = null;
    target.tvDesc = null;
    target.mListView = null;
    target.ivLogo = null;
    target.ivUnlogo = null;
    target.tvAddress = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvPost = null;
    target.tvPosted = null;
    target.ll_all = null;
  }
}
