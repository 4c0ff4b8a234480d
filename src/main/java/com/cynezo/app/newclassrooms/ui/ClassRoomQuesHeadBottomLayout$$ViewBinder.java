/*
 * Attaches the child views of a ClassRoomQuesHeadBottomLayout to its fields and wires four
 * clickable rows to its workTinyClick method. bind looks up each view in source by resource id
 * through the Finder, casts it to the field's type and stores it on target. findRequiredView fails
 * if an id is missing from the inflated layout, and the quoted text names the field or method that
 * needed it. unbind sets the same fields back to null, so the layout stops holding those views.
 */
package com.cynezo.app.newclassrooms.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The type bound T lets one binder serve ClassRoomQuesHeadBottomLayout and any subclass of it,
 * because it only touches fields and the method declared on that class.
 */
public class ClassRoomQuesHeadBottomLayout$$ViewBinder<T extends ClassRoomQuesHeadBottomLayout> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per layout instance, after the layout resource has been inflated into source.
     * Every lookup is required, so a layout file without one of these ids fails here and not later
     * at use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line looks up the view, checks its type with castView against the field's declared
        // type, then assigns it. A view of the wrong widget class fails at this point, not when
        // the field is first used.
        target.ivItemCrHbChairHead1 = finder.castView(finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head1, "field 'ivItemCrHbChairHead1'"), R.id.iv_item_cr_hb_chair_head1, "field 'ivItemCrHbChairHead1'");
        target.tvItemCrHbChairName1 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name1, "field 'tvItemCrHbChairName1'"), R.id.tv_item_cr_hb_chair_name1, "field 'tvItemCrHbChairName1'");
        target.ivItemCrHbChairTip1 = finder.castView(finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_tip1, "field 'ivItemCrHbChairTip1'"), R.id.iv_item_cr_hb_chair_tip1, "field 'ivItemCrHbChairTip1'");
        target.tvItemCrHbChairContent1 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content1, "field 'tvItemCrHbChairContent1'"), R.id.tv_item_cr_hb_chair_content1, "field 'tvItemCrHbChairContent1'");
        target.ivItemCrHbChairHead2 = finder.castView(finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head2, "field 'ivItemCrHbChairHead2'"), R.id.iv_item_cr_hb_chair_head2, "field 'ivItemCrHbChairHead2'");
        target.tvItemCrHbChairName2 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name2, "field 'tvItemCrHbChairName2'"), R.id.tv_item_cr_hb_chair_name2, "field 'tvItemCrHbChairName2'");
        target.ivItemCrHbChairTip2 = finder.castView(finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_tip2, "field 'ivItemCrHbChairTip2'"), R.id.iv_item_cr_hb_chair_tip2, "field 'ivItemCrHbChairTip2'");
        target.tvItemCrHbChairContent2 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content2, "field 'tvItemCrHbChairContent2'"), R.id.tv_item_cr_hb_chair_content2, "field 'tvItemCrHbChairContent2'");
        // A single local holds each clickable row while its listener is attached, so the same
        // lookup serves both the field and the click wiring.
        View view;
        // Row 3 is both a field and a click target, so one lookup is used for both, and the
        // description names both uses in case the id is missing.
        view = finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click3, "field 'llItemContent3' and method 'workTinyClick'");
        target.llItemContent3 = finder.castView(view, R.id.ll_item_cr_hb_chair_click3, "field 'llItemContent3'");
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every row forwards the tapped view itself, and workTinyClick then picks its
                // action from that view's id.
                target.workTinyClick(view);
            }
        });
        target.ivItemCrHbChairHead3 = finder.castView(finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head3, "field 'ivItemCrHbChairHead3'"), R.id.iv_item_cr_hb_chair_head3, "field 'ivItemCrHbChairHead3'");
        target.tvItemCrHbChairName3 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name3, "field 'tvItemCrHbChairName3'"), R.id.tv_item_cr_hb_chair_name3, "field 'tvItemCrHbChairName3'");
        target.tvItemCrHbChairTipBegin3 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_begin3, "field 'tvItemCrHbChairTipBegin3'"), R.id.tv_item_cr_hb_chair_tip_begin3, "field 'tvItemCrHbChairTipBegin3'");
        target.tvItemCrHbChairTipSoon3 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_soon3, "field 'tvItemCrHbChairTipSoon3'"), R.id.tv_item_cr_hb_chair_tip_soon3, "field 'tvItemCrHbChairTipSoon3'");
        target.tvItemCrHbChairContent3 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content3, "field 'tvItemCrHbChairContent3'"), R.id.tv_item_cr_hb_chair_content3, "field 'tvItemCrHbChairContent3'");
        target.tvItemCrHbChairJob1 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job1, "field 'tvItemCrHbChairJob1'"), R.id.tv_item_cr_hb_chair_job1, "field 'tvItemCrHbChairJob1'");
        target.tvItemCrHbChairJob2 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job2, "field 'tvItemCrHbChairJob2'"), R.id.tv_item_cr_hb_chair_job2, "field 'tvItemCrHbChairJob2'");
        target.tvItemCrHbChairJob3 = finder.castView(finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job3, "field 'tvItemCrHbChairJob3'"), R.id.tv_item_cr_hb_chair_job3, "field 'tvItemCrHbChairJob3'");
        target.lvItemCrHbChairHot = finder.castView(finder.findRequiredView(source, R.id.lv_item_cr_hb_chair_hot, "field 'lvItemCrHbChairHot'"), R.id.lv_item_cr_hb_chair_hot, "field 'lvItemCrHbChairHot'");
        // No castView here because the field is declared as a plain View.
        target.lineItemCrHbChair = finder.findRequiredView(source, R.id.line_item_cr_hb_chair, "field 'lineItemCrHbChair'");
        target.flItemCrHbChair = finder.castView(finder.findRequiredView(source, R.id.fl_item_cr_hb_chair, "field 'flItemCrHbChair'"), R.id.fl_item_cr_hb_chair, "field 'flItemCrHbChair'");
        // Rows 1, 2 and 4 have no field, so each found view is used only to attach the click
        // listener.
        view = finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click1, "method 'workTinyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.workTinyClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click2, "method 'workTinyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.workTinyClick(view);
            }
        });
        // Row 4 is the last of the four rows that all route to workTinyClick.
        view = finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click4, "method 'workTinyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.workTinyClick(view);
            }
        });
    }

    /**
     * Clears only the view fields. The click listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.ivItemCrHbChairHead1 = null;
        target.tvItemCrHbChairName1 = null;
        target.ivItemCrHbChairTip1 = null;
        target.tvItemCrHbChairContent1 = null;
        target.ivItemCrHbChairHead2 = null;
        target.tvItemCrHbChairName2 = null;
        target.ivItemCrHbChairTip2 = null;
        target.tvItemCrHbChairContent2 = null;
        target.llItemContent3 = null;
        target.ivItemCrHbChairHead3 = null;
        target.tvItemCrHbChairName3 = null;
        target.tvItemCrHbChairTipBegin3 = null;
        target.tvItemCrHbChairTipSoon3 = null;
        target.tvItemCrHbChairContent3 = null;
        target.tvItemCrHbChairJob1 = null;
        target.tvItemCrHbChairJob2 = null;
        target.tvItemCrHbChairJob3 = null;
        target.lvItemCrHbChairHot = null;
        target.lineItemCrHbChair = null;
        target.flItemCrHbChair = null;
    }
}
