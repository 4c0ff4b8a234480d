/*
 * Connects a VentureCapitaHomeAdapter.ReplyViewHolder to the project row layout. bind looks up
 * nine views by id, casts each and stores it on the holder so setView can fill them without
 * further lookups. These are the rounded logo image, three label texts, the title, introduction,
 * address and stage texts, and the clickable row container. A missing id or a view of the wrong
 * type makes bind fail with the field named in the message. unbind nulls the same nine fields.
 */
package com.cynezo.app.venturecapital.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class VentureCapitaHomeAdapter$ReplyViewHolder$$ViewBinder<T extends VentureCapitaHomeAdapter.ReplyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (RoundedImageView) finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.lable, "field 'lable'");
    target.lable = (TextView) finder.castView(view, R.id.lable, "field 'lable'");
    // The lable_2 and lable_3 ids go to the fields lable2 and lable3. setView shows or hides all
    // three label views according to the project's field count.
    view = finder.findRequiredView(source, R.id.lable_2, "field 'lable2'");
    target.lable2 = (TextView) finder.castView(view, R.id.lable_2, "field 'lable2'");
    view = finder.findRequiredView(source, R.id.lable_3, "field 'lable3'");
    target.lable3 = (TextView) finder.castView(view, R.id.lable_3, "field 'lable3'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = (TextView) finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.stage, "field 'stage'");
    target.stage = (TextView) finder.castView(view, R.id.stage, "field 'stage'");
    view = finder.findRequiredView(source, R.id.linear_item, "field 'linearItem'");
    target.linearItem = (LinearLayout) finder.castView(view, R.id.linear_item, "field 'linearItem'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.lable = null;
    target.lable2 = null;
    target.lable3 = null;
    target.title = null;
    target.introduce = null;
    target.address = null;
    target.stage = null;
    target.linearItem = null;
  }
}
