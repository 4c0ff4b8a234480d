/*
 * Binds the views of the lecture preview layout into the fields of a
 * ClassroomForeshowDetailActivity. bind looks up each of the eleven required views by id in
 * source, casts it to the field's type and stores it on target; it attaches no listeners. unbind
 * nulls the same eleven fields, so the fields may be read only between the two calls.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassroomForeshowDetailActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.ClassroomForeshowDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target need not be final here because no listener captures it; the activity attaches its own
   * click listeners later.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every listed view must exist.
    view = finder.findRequiredView(source, R.id.tv_foreshow_back, "field 'tvForeshowBack'");
    target.tvForeshowBack = finder.castView(view, R.id.tv_foreshow_back, "field 'tvForeshowBack'");
    view = finder.findRequiredView(source, R.id.iv_foreshow_layout_bg, "field 'ivForeshowLayoutBg'");
    target.ivForeshowLayoutBg = finder.castView(view, R.id.iv_foreshow_layout_bg, "field 'ivForeshowLayoutBg'");
    view = finder.findRequiredView(source, R.id.iv_cio_protrait, "field 'ivCioProtrait'");
    target.ivCioProtrait = finder.castView(view, R.id.iv_cio_protrait, "field 'ivCioProtrait'");
    view = finder.findRequiredView(source, R.id.tv_lecture_title, "field 'tv_lecture_title'");
    target.tv_lecture_title = finder.castView(view, R.id.tv_lecture_title, "field 'tv_lecture_title'");
    view = finder.findRequiredView(source, R.id.tv_cio_name, "field 'tvCioName'");
    target.tvCioName = finder.castView(view, R.id.tv_cio_name, "field 'tvCioName'");
    view = finder.findRequiredView(source, R.id.tv_cio_position, "field 'tvCioPosition'");
    target.tvCioPosition = finder.castView(view, R.id.tv_cio_position, "field 'tvCioPosition'");
    // castView fails with the description if the view is not the field's type, such as a
    // non-RelativeLayout under this id.
    view = finder.findRequiredView(source, R.id.real_go_into_expert_card, "field 'realGoIntoExpertCard'");
    target.realGoIntoExpertCard = finder.castView(view, R.id.real_go_into_expert_card, "field 'realGoIntoExpertCard'");
    view = finder.findRequiredView(source, R.id.tv_share_lecture, "field 'tvShareLecture'");
    target.tvShareLecture = finder.castView(view, R.id.tv_share_lecture, "field 'tvShareLecture'");
    view = finder.findRequiredView(source, R.id.tv_cio_start_time, "field 'tvCioStartTime'");
    target.tvCioStartTime = finder.castView(view, R.id.tv_cio_start_time, "field 'tvCioStartTime'");
    view = finder.findRequiredView(source, R.id.tv_lecture_desc, "field 'tvLectureDesc'");
    target.tvLectureDesc = finder.castView(view, R.id.tv_lecture_desc, "field 'tvLectureDesc'");
    view = finder.findRequiredView(source, R.id.tv_residue_time, "field 'tvResidueTime'");
    target.tvResidueTime = finder.castView(view, R.id.tv_residue_time, "field 'tvResidueTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvForeshowBack = null;
    target.ivForeshowLayoutBg = null;
    target.ivCioProtrait = null;
    target.tv_lecture_title = null;
    target.tvCioName = null;
    target.tvCioPosition = null;
    target.realGoIntoExpertCard = null;
    target.tvShareLecture = null;
    target.tvCioStartTime = null;
    target.tvLectureDesc = null;
    target.tvResidueTime = null;
  }
}
