/*
 * Binds the seven views of a lecture list row to their fields on the holder and clears them again.
 * bind looks up each id in the source through the finder, which requires the view to exist, and
 * casts it to the field's declared type. unbind sets every field back to null, so the holder's
 * views must be bound again before they are used.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchoolLecAdapter$ViewHolder$$ViewBinder<T extends SchoolLecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name goes with each id so that the finder's error can name the field when a
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.lecture_title, "field 'lectureTitle'");
    target.lectureTitle = finder.castView(view, R.id.lecture_title, "field 'lectureTitle'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.userview_title, "field 'userviewTitle'");
    target.userviewTitle = finder.castView(view, R.id.userview_title, "field 'userviewTitle'");
    view = finder.findRequiredView(source, R.id.userview_des, "field 'userviewDes'");
    target.userviewDes = finder.castView(view, R.id.userview_des, "field 'userviewDes'");
    view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
    target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tv_begin'");
    target.tv_begin = finder.castView(view, R.id.tv_begin, "field 'tv_begin'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * After this runs, every bound field on the holder reads as null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.lectureTitle = null;
    target.userIcon = null;
    target.userviewTitle = null;
    target.userviewDes = null;
    target.llUserInfos = null;
    target.tv_begin = null;
    target.tv_time = null;
  }
}
