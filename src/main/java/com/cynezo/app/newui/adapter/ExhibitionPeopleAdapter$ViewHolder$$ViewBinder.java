/*
 * Binder for ExhibitionPeopleAdapter.ViewHolder: bind looks up the avatar, name, position and
 * contact views by id, casts each and stores it in its field. A missing view makes
 * findRequiredView fail with the field name. unbind sets all four fields back to null.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionPeopleAdapter$ViewHolder$$ViewBinder<T extends ExhibitionPeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvContact = null;
  }
}
