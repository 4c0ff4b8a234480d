/*
 * Connects the views of one PopupMyIntrestAdapter row to the fields of its ViewHolder, and
 * releases them again. bind looks up each id in source through the finder and stores the cast view
 * in the matching holder field. unbind sets the same thirteen fields back to null. The holder
 * reaches this class through ButterKnife.bind in its constructor, so the ids and field names here
 * must stay in step with the @Bind annotations there.
 */
package com.cynezo.app.invest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupMyIntrestAdapter$ViewHolder$$ViewBinder<T extends PopupMyIntrestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is missing from
   * source. castView fails the same way when the found view is not the field's type. So a layout
   * change that drops or retypes any of these ids breaks binding at run time instead of leaving a
   * null field.
   */
  @Override public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
    target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view = finder.findRequiredView(source, R.id.tv_agreed, "field 'tvAgreed'");
    target.tvAgreed = finder.castView(view, R.id.tv_agreed, "field 'tvAgreed'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // tv_red keeps its underscore name because the holder field is declared that way; the quoted
    // text only labels errors.
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'");
    target.tv_red = finder.castView(view, R.id.tv_red, "field 'tv_red'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referring to the row's views until bind
   * runs again.
   */
  @Override  public void unbind(T target) {
    target.ivAva = null;
    target.tvName = null;
    target.tvPosi = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivLogo = null;
    target.tvProName = null;
    target.tvAddress = null;
    target.tvAgree = null;
    target.tvAgreed = null;
    target.llAll = null;
    target.tv_red = null;
  }
}
