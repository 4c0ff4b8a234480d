/*
 * Wires the five views of a lecture search row into UserLectureAdapter.CommonHolder: the lecture
 * title, avatar, name, description and the tappable user block. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here. unbind nulls the same five fields so the holder drops
 * its view references.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UserLectureAdapter$CommonHolder$$ViewBinder<T extends UserLectureAdapter.CommonHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is found as a required view and cast to its declared type, in the order avatar,
   * name, description, user block, lecture title. An absent id fails with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.userview_title, "field 'userviewTitle'");
    target.userviewTitle = finder.castView(view, R.id.userview_title, "field 'userviewTitle'");
    view = finder.findRequiredView(source, R.id.userview_des, "field 'userviewDes'");
    target.userviewDes = finder.castView(view, R.id.userview_des, "field 'userviewDes'");
    view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
    target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
    view = finder.findRequiredView(source, R.id.lecture_title, "field 'lectureTitle'");
    target.lectureTitle = finder.castView(view, R.id.lecture_title, "field 'lectureTitle'");
  }

  @Override public void unbind(T target) {
    target.userIcon = null;
    target.userviewTitle = null;
    target.userviewDes = null;
    target.llUserInfos = null;
    target.lectureTitle = null;
  }
}
