/*
 * Copies the five views of a lecture search row into the matching SearchLectureAdapter.VHWork
 * fields when that holder calls ButterKnife.bind, and clears them again on unbind.
 */
package com.cynezo.app.other.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SearchLectureAdapter$VHWork$$ViewBinder<T extends SearchLectureAdapter.VHWork> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in the source view and cast to its field's type; the quoted field name is
   * what ButterKnife reports if a required view is not found.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Drops every view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.userIcon = null;
    target.userviewTitle = null;
    target.userviewDes = null;
    target.llUserInfos = null;
    target.lectureTitle = null;
  }
}
