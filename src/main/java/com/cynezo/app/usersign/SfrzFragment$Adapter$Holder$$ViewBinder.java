/*
 * Binds the six views of one row in SfrzFragment's list to its Holder's fields: avatar image,
 * name, time, company line, phone line and the clickable row container. The Holder constructor
 * reaches this through ButterKnife.bind, so every row layout must contain all six ids; unbind sets
 * them back to null.
 */
package com.cynezo.app.usersign;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SfrzFragment$Adapter$Holder$$ViewBinder<T extends SfrzFragment.Adapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and castView casts to the field's declared
    // type, so a layout using a different view class for one of these ids fails here rather than
    // later.
    view = finder.findRequiredView(source, R.id.civ, "field 'civ'");
    target.civ = finder.castView(view, R.id.civ, "field 'civ'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.dwzw_tv, "field 'dwzwTv'");
    target.dwzwTv = finder.castView(view, R.id.dwzw_tv, "field 'dwzwTv'");
    view = finder.findRequiredView(source, R.id.sjh_tv, "field 'sjhTv'");
    target.sjhTv = finder.castView(view, R.id.sjh_tv, "field 'sjhTv'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override
  public void unbind(T target) {
    target.civ = null;
    target.nameTv = null;
    target.timeTv = null;
    target.dwzwTv = null;
    target.sjhTv = null;
    target.item = null;
  }
}
