/*
 * Binds the lecture preview screen's view fields from a layout source and releases them again.
 * bind looks up each id with the finder's findRequiredView, then casts the found view to the type
 * of the matching field on the target. The quoted string names that field in the error raised when
 * a view is missing. unbind sets the same sixteen fields back to null, so it belongs after bind,
 * and any later use of these fields on the target sees null.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CioForeshowDetailActivity$$ViewBinder<T extends CioForeshowDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One shared local holds each looked-up view in turn. Every lookup is required, so a layout that
   * lacks any of these ids stops binding at that id and leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder'");
    target.ivOrder = finder.castView(view, R.id.iv_order, "field 'ivOrder'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    // view_center is declared as a plain View, so the found view is stored directly with no cast
    // step.
    view = finder.findRequiredView(source, R.id.view_center, "field 'view_center'");
    target.view_center = view;
  }

  /**
   * Clears the fields in the same order as bind. It does not check whether bind ran, and nulling a
   * field that was never set has no effect.
   */
  @Override public void unbind(T target) {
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
    target.tvTitle = null;
    target.llTime = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.view_center = null;
  }
}
