/*
 * Wires the five views of a lecture row into a ClassRoomHolderView. bind finds each required view
 * by id in the source and casts it into the matching holder field, and unbind sets all five fields
 * back to null so the holder no longer refers to them.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassRoomTinyChairAdapter$ClassRoomHolderView$$ViewBinder<T extends ClassRoomTinyChairAdapter.ClassRoomHolderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the row layout, and names the field
        // from the description string, so a layout without any of these views fails at bind time
        // instead of later.
        view = finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head, "field 'ivItemCrHbChairHead'");
        target.ivItemCrHbChairHead = finder.castView(view, R.id.iv_item_cr_hb_chair_head, "field 'ivItemCrHbChairHead'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name, "field 'tvItemCrHbChairName'");
        target.tvItemCrHbChairName = finder.castView(view, R.id.tv_item_cr_hb_chair_name, "field 'tvItemCrHbChairName'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'");
        target.tvItemCrHbChairJob = finder.castView(view, R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content, "field 'tvItemCrHbChairContent'");
        target.tvItemCrHbChairContent = finder.castView(view, R.id.tv_item_cr_hb_chair_content, "field 'tvItemCrHbChairContent'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_time, "field 'tvItemCrHbChairTime'");
        target.tvItemCrHbChairTime = finder.castView(view, R.id.tv_item_cr_hb_chair_tip_time, "field 'tvItemCrHbChairTime'");
    }

    @Override 
    public void unbind(T target) {
        target.ivItemCrHbChairHead = null;
        target.tvItemCrHbChairName = null;
        target.tvItemCrHbChairJob = null;
        target.tvItemCrHbChairContent = null;
        target.tvItemCrHbChairTime = null;
    }
}
