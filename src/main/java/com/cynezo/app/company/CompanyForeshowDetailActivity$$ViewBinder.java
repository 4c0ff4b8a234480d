/*
 * Binds the views of CompanyForeshowDetailActivity's layout to its fields and clears them again.
 * bind looks up each of the thirteen ids in source through the ButterKnife Finder, casts each view
 * to the declared type of its field and stores it on the target. unbind sets the same thirteen
 * fields back to null. bind must run before the activity reads any of these fields, and after
 * unbind every one of them reads as null.
 */
package com.cynezo.app.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CompanyForeshowDetailActivity$$ViewBinder<T extends com.cynezo.app.company.CompanyForeshowDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The assignments run one after another, so a lookup or cast that fails stops binding at that
     * field and leaves every later field unset. findRequiredView raises an error instead of
     * returning null when the id is absent from source, and the quoted field text names the field
     * in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source){
        // The id and field text are passed to castView again so that a view of the wrong type, for
        // example a non-TextView under tv_foreshow_back, can be reported against the right field.
        target.tvForeshowBack = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_foreshow_back, "field 'tvForeshowBack'"), R.id.tv_foreshow_back,
                "field 'tvForeshowBack'");
        target.ivForeshowLayoutBg = finder.castView((View) finder.findRequiredView(
                source, R.id.iv_foreshow_layout_bg, "field 'ivForeshowLayoutBg'"), R.id.iv_foreshow_layout_bg,
                "field 'ivForeshowLayoutBg'");
        target.ivCioProtrait = finder.castView((View) finder.findRequiredView(
                source, R.id.iv_cio_protrait, "field 'ivCioProtrait'"), R.id.iv_cio_protrait,
                "field 'ivCioProtrait'");
        target.tv_lecture_title = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_lecture_title, "field 'tv_lecture_title'"), R.id.tv_lecture_title,
                "field 'tv_lecture_title'");
        target.tvCioName = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_cio_name, "field 'tvCioName'"), R.id.tv_cio_name,
                "field 'tvCioName'");
        target.tvCioPosition = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_cio_position, "field 'tvCioPosition'"), R.id.tv_cio_position,
                "field 'tvCioPosition'");
        target.realGoIntoExpertCard = finder.castView((View) finder.findRequiredView(
                source, R.id.real_go_into_expert_card, "field 'realGoIntoExpertCard'"), R.id.real_go_into_expert_card,
                "field 'realGoIntoExpertCard'");
        target.tvShareLecture = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_share_lecture, "field 'tvShareLecture'"), R.id.tv_share_lecture,
                "field 'tvShareLecture'");
        target.tvCioStartTime = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_cio_start_time, "field 'tvCioStartTime'"), R.id.tv_cio_start_time,
                "field 'tvCioStartTime'");
        target.tvLectureDesc = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_lecture_desc, "field 'tvLectureDesc'"), R.id.tv_lecture_desc,
                "field 'tvLectureDesc'");
        target.tvResidueTime = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_residue_time, "field 'tvResidueTime'"), R.id.tv_residue_time,
                "field 'tvResidueTime'");
        target.start_lecture = finder.castView((View) finder.findRequiredView(
                source, R.id.start_lecture, "field 'start_lecture'"), R.id.start_lecture,
                "field 'start_lecture'");
        target.tv_foreshow_delete = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_foreshow_delete, "field 'tv_foreshow_delete'"), R.id.tv_foreshow_delete,
                "field 'tv_foreshow_delete'");
    }

    /**
     * Nulling the fields drops the activity's references to its views. Code that runs after
     * unbind, such as a countdown tick writing to tvResidueTime, would then see null.
     */
    @Override
    public void unbind(T target){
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
        target.start_lecture = null;
        target.tv_foreshow_delete = null;
    }
}
