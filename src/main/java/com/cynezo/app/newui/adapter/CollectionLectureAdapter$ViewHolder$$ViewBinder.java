/*
 * Looks up each view of a lecture list row by its resource id and stores it in the matching field
 * of CollectionLectureAdapter.ViewHolder, then sets those fields back to null on unbind. bind has
 * to run before the holder reads any of its view fields, and unbind drops the references so the
 * row's views are no longer held through the holder.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CollectionLectureAdapter$ViewHolder$$ViewBinder<T extends CollectionLectureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field goes through findRequiredView, so a row layout that lacks any of the ten ids
     * fails here, with the field name in the message, instead of leaving a null field for setData
     * to hit later. castView then casts the found View to the field's declared type: LinearLayout
     * for horizontalView and tvItemCrHbChairLl, ImageView for the head, TextView for the rest.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.horizontalView = finder.castView((View) finder.findRequiredView(source, R.id.horizontal_view, "field 'horizontalView'"), R.id.horizontal_view, "field 'horizontalView'");
        target.ivItemCrHbChairHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head, "field 'ivItemCrHbChairHead'"), R.id.iv_item_cr_hb_chair_head, "field 'ivItemCrHbChairHead'");
        target.tvItemCrHbChairContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content, "field 'tvItemCrHbChairContent'"), R.id.tv_item_cr_hb_chair_content, "field 'tvItemCrHbChairContent'");
        target.tvItemCrHbChairName = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name, "field 'tvItemCrHbChairName'"), R.id.tv_item_cr_hb_chair_name, "field 'tvItemCrHbChairName'");
        target.tvItemCrHbChairJob = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'"), R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'");
        target.numPeople = finder.castView((View) finder.findRequiredView(source, R.id.num_people, "field 'numPeople'"), R.id.num_people, "field 'numPeople'");
        target.tvItemCrHbChairTipTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_time, "field 'tvItemCrHbChairTipTime'"), R.id.tv_item_cr_hb_chair_tip_time, "field 'tvItemCrHbChairTipTime'");
        target.tvItemCrHbChairTipBegin = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_begin, "field 'tvItemCrHbChairTipBegin'"), R.id.tv_item_cr_hb_chair_tip_begin, "field 'tvItemCrHbChairTipBegin'");
        target.tvItemCrHbChairTipSoon = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_soon, "field 'tvItemCrHbChairTipSoon'"), R.id.tv_item_cr_hb_chair_tip_soon, "field 'tvItemCrHbChairTipSoon'");
        // tvItemCrHbChairLl is bound as a LinearLayout despite its prefix; the adapter puts the
        // row's click listener on it.
        target.tvItemCrHbChairLl = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_ll, "field 'tvItemCrHbChairLl'"), R.id.tv_item_cr_hb_chair_ll, "field 'tvItemCrHbChairLl'");
    }

    /**
     * Clears every field set in bind; once this runs, the holder must not touch its views until
     * bind runs again.
     */
    @Override public void unbind(T target) {
        target.horizontalView = null;
        target.ivItemCrHbChairHead = null;
        target.tvItemCrHbChairContent = null;
        target.tvItemCrHbChairName = null;
        target.tvItemCrHbChairJob = null;
        target.numPeople = null;
        target.tvItemCrHbChairTipTime = null;
        target.tvItemCrHbChairTipBegin = null;
        target.tvItemCrHbChairTipSoon = null;
        target.tvItemCrHbChairLl = null;
    }
}
