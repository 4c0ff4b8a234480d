/*
 * Copies eleven views from the lecture detail layout into the activity's fields and clears them
 * again. bind looks up each id in the source with findRequiredView and casts the result to the
 * field's type. unbind sets the same fields back to null, so the views can only be used between
 * the two calls.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * T is bounded by the detail activity so these fields can be assigned directly, which requires
 * them to be non-private there.
 */
public class LecturEdetailedDeActivity$$ViewBinder<T extends LecturEdetailedDeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout has no view with this id and uses the quoted
        // field text in its message, so every listed id must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_foreshow_back, "field 'tvForeshowBack'");
        // castView throws with the same description if the found view is not the field's type, for
        // example if this id pointed at an ImageView.
        target.tvForeshowBack = (TextView) finder.castView(view, R.id.tv_foreshow_back, "field 'tvForeshowBack'");
        view = finder.findRequiredView(source, R.id.iv_foreshow_layout_bg, "field 'ivForeshowLayoutBg'");
        target.ivForeshowLayoutBg = (ImageView) finder.castView(view, R.id.iv_foreshow_layout_bg, "field 'ivForeshowLayoutBg'");
        view = finder.findRequiredView(source, R.id.iv_cio_protrait, "field 'ivCioProtrait'");
        target.ivCioProtrait = (ImageView) finder.castView(view, R.id.iv_cio_protrait, "field 'ivCioProtrait'");
        view = finder.findRequiredView(source, R.id.tv_lecture_title, "field 'tv_lecture_title'");
        target.tv_lecture_title = (TextView) finder.castView(view, R.id.tv_lecture_title, "field 'tv_lecture_title'");
        view = finder.findRequiredView(source, R.id.tv_cio_name, "field 'tvCioName'");
        target.tvCioName = (TextView) finder.castView(view, R.id.tv_cio_name, "field 'tvCioName'");
        view = finder.findRequiredView(source, R.id.tv_cio_position, "field 'tvCioPosition'");
        target.tvCioPosition = (TextView) finder.castView(view, R.id.tv_cio_position, "field 'tvCioPosition'");
        view = finder.findRequiredView(source, R.id.real_go_into_expert_card, "field 'realGoIntoExpertCard'");
        target.realGoIntoExpertCard = (RelativeLayout) finder.castView(view, R.id.real_go_into_expert_card, "field 'realGoIntoExpertCard'");
        view = finder.findRequiredView(source, R.id.tv_share_lecture, "field 'tvShareLecture'");
        target.tvShareLecture = (TextView) finder.castView(view, R.id.tv_share_lecture, "field 'tvShareLecture'");
        view = finder.findRequiredView(source, R.id.tv_cio_start_time, "field 'tvCioStartTime'");
        target.tvCioStartTime = (TextView) finder.castView(view, R.id.tv_cio_start_time, "field 'tvCioStartTime'");
        view = finder.findRequiredView(source, R.id.tv_lecture_desc, "field 'tvLectureDesc'");
        target.tvLectureDesc = (TextView) finder.castView(view, R.id.tv_lecture_desc, "field 'tvLectureDesc'");
        view = finder.findRequiredView(source, R.id.tv_residue_time, "field 'tvResidueTime'");
        target.tvResidueTime = (TextView) finder.castView(view, R.id.tv_residue_time, "field 'tvResidueTime'");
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
