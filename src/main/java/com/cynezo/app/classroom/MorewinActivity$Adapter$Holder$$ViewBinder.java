/*
 * Binds the icon, label and clickable container of one grid cell into MorewinActivity's adapter
 * holder. The holder's constructor calls bind on its item view, so the three fields are set before
 * onBindViewHolder uses them, and unbind clears them.
 */
package com.cynezo.app.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MorewinActivity$Adapter$Holder$$ViewBinder<T extends MorewinActivity.Adapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv, "field 'iv'"), R.id.iv, "field 'iv'");
    target.tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
    target.item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.tv = null;
    target.item = null;
  }
}
