/*
 * Binds the seven views of a HolderBeginSlider row to its fields by resource id, and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field name if
 * the layout lacks it, then casts the view to the field's type. unbind sets the same fields back
 * to null. The class sits in the holder's package so it can write the package-private fields
 * marked @Bind.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AdminLectureTopAdapter$HolderBeginSlider$$ViewBinder<T extends AdminLectureTopAdapter.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair finds one view and then casts it; the order of the pairs has no effect on the
        // result.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head, "field 'ivItemCrHbChairHead'");
        target.ivItemCrHbChairHead = finder.castView(view, R.id.iv_item_cr_hb_chair_head, "field 'ivItemCrHbChairHead'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name, "field 'tvItemCrHbChairName'");
        target.tvItemCrHbChairName = finder.castView(view, R.id.tv_item_cr_hb_chair_name, "field 'tvItemCrHbChairName'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'");
        target.tvItemCrHbChairJob = finder.castView(view, R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'");
        view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_time, "field 'tvItemCrHbChairTipTime'");
        target.tvItemCrHbChairTipTime = finder.castView(view, R.id.tv_item_cr_hb_chair_tip_time, "field 'tvItemCrHbChairTipTime'");
        view = finder.findRequiredView(source, R.id.close, "field 'close'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        view = finder.findRequiredView(source, R.id.liner_item, "field 'linerItem'");
        target.linerItem = finder.castView(view, R.id.liner_item, "field 'linerItem'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the seven fields that bind set, so the holder keeps no views after
        // unbinding.
        target.title = null;
        target.ivItemCrHbChairHead = null;
        target.tvItemCrHbChairName = null;
        target.tvItemCrHbChairJob = null;
        target.tvItemCrHbChairTipTime = null;
        target.close = null;
        target.linerItem = null;
    }
}
