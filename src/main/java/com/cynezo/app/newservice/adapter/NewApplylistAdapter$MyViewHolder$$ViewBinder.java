/*
 * Connects the eight view fields of an applicant-row holder to child views of its inflated row
 * through ButterKnife's Finder, and clears those fields on unbind. Each bind step looks a view up
 * by resource id and then casts it to the field's declared type.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewApplylistAdapter$MyViewHolder$$ViewBinder<T extends NewApplylistAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists under source, naming the quoted
    // field in the message, so a layout missing any of these ids fails on binding instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
    // castView checks the found view against the field type, so a layout that uses a different
    // widget class for this id fails here.
    target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.bt_giveup, "field 'btGiveup'");
    target.btGiveup = finder.castView(view, R.id.bt_giveup, "field 'btGiveup'");
    view = finder.findRequiredView(source, R.id.bt_agree, "field 'btAgree'");
    target.btAgree = finder.castView(view, R.id.bt_agree, "field 'btAgree'");
    view = finder.findRequiredView(source, R.id.tv_lookall, "field 'tv_lookall'");
    target.tv_lookall = finder.castView(view, R.id.tv_lookall, "field 'tv_lookall'");
  }

  /**
   * Nulling every bound field drops the holder's references to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivAva = null;
    target.tvName = null;
    target.tvPosi = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btGiveup = null;
    target.btAgree = null;
    target.tv_lookall = null;
  }
}
