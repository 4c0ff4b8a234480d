/*
 * Connects the views of a ClassRoomHeadBottomLayout to its fields and click handler. bind looks up
 * each required view by resource id inside the source, casts it to the field's type and stores it
 * on the target. It gives four clickable rows a debouncing listener that forwards to the target's
 * workTinyClick. unbind nulls the same fields so the target stops holding those views. bind has to
 * run after the layout is inflated, because every lookup is required and fails when the id is
 * absent from the inflated hierarchy.
 */
package com.cynezo.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomHeadBottomLayout$$ViewBinder<T extends ClassRoomHeadBottomLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is not found, and the quoted description names the field
    // in that error. castView then casts to the field's declared type, so a layout element of the
    // wrong widget class fails here rather than later.
    target.ivItemCrHbChairHead1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head1, "field 'ivItemCrHbChairHead1'"), R.id.iv_item_cr_hb_chair_head1, "field 'ivItemCrHbChairHead1'");
    target.tvItemCrHbChairName1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name1, "field 'tvItemCrHbChairName1'"), R.id.tv_item_cr_hb_chair_name1, "field 'tvItemCrHbChairName1'");
    target.ivItemCrHbChairTip1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_tip1, "field 'ivItemCrHbChairTip1'"), R.id.iv_item_cr_hb_chair_tip1, "field 'ivItemCrHbChairTip1'");
    target.tvItemCrHbChairContent1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content1, "field 'tvItemCrHbChairContent1'"), R.id.tv_item_cr_hb_chair_content1, "field 'tvItemCrHbChairContent1'");
    target.ivItemCrHbChairHead2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head2, "field 'ivItemCrHbChairHead2'"), R.id.iv_item_cr_hb_chair_head2, "field 'ivItemCrHbChairHead2'");
    target.tvItemCrHbChairName2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name2, "field 'tvItemCrHbChairName2'"), R.id.tv_item_cr_hb_chair_name2, "field 'tvItemCrHbChairName2'");
    target.ivItemCrHbChairTip2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_tip2, "field 'ivItemCrHbChairTip2'"), R.id.iv_item_cr_hb_chair_tip2, "field 'ivItemCrHbChairTip2'");
    target.tvItemCrHbChairContent2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content2, "field 'tvItemCrHbChairContent2'"), R.id.tv_item_cr_hb_chair_content2, "field 'tvItemCrHbChairContent2'");
    View view;
    // The click3 row is both a field and a click target, so it is looked up once and the same view
    // is used for the cast and for the listener. That is why its description names both the field
    // and the method.
    view = (View) finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click3, "field 'llItemContent3' and method 'workTinyClick'");
    target.llItemContent3 = (LinearLayout) finder.castView(view, R.id.ll_item_cr_hb_chair_click3, "field 'llItemContent3'");
    // The debouncing listener suppresses rapid repeat clicks before doClick forwards the clicked
    // view to workTinyClick. workTinyClick tells the four rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workTinyClick(p0);
      }
    });
    target.ivItemCrHbChairHead3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head3, "field 'ivItemCrHbChairHead3'"), R.id.iv_item_cr_hb_chair_head3, "field 'ivItemCrHbChairHead3'");
    target.tvItemCrHbChairName3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name3, "field 'tvItemCrHbChairName3'"), R.id.tv_item_cr_hb_chair_name3, "field 'tvItemCrHbChairName3'");
    target.tvItemCrHbChairTipBegin3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_begin3, "field 'tvItemCrHbChairTipBegin3'"), R.id.tv_item_cr_hb_chair_tip_begin3, "field 'tvItemCrHbChairTipBegin3'");
    target.tvItemCrHbChairTipSoon3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_soon3, "field 'tvItemCrHbChairTipSoon3'"), R.id.tv_item_cr_hb_chair_tip_soon3, "field 'tvItemCrHbChairTipSoon3'");
    target.tvItemCrHbChairContent3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content3, "field 'tvItemCrHbChairContent3'"), R.id.tv_item_cr_hb_chair_content3, "field 'tvItemCrHbChairContent3'");
    target.tvItemCrHbChairJob1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job1, "field 'tvItemCrHbChairJob1'"), R.id.tv_item_cr_hb_chair_job1, "field 'tvItemCrHbChairJob1'");
    target.tvItemCrHbChairJob2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job2, "field 'tvItemCrHbChairJob2'"), R.id.tv_item_cr_hb_chair_job2, "field 'tvItemCrHbChairJob2'");
    target.tvItemCrHbChairJob3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job3, "field 'tvItemCrHbChairJob3'"), R.id.tv_item_cr_hb_chair_job3, "field 'tvItemCrHbChairJob3'");
    target.lvItemCrHbChairHot = finder.castView((View) finder.findRequiredView(source, R.id.lv_item_cr_hb_chair_hot, "field 'lvItemCrHbChairHot'"), R.id.lv_item_cr_hb_chair_hot, "field 'lvItemCrHbChairHot'");
    // This lookup has no castView because the field is declared as a plain View, so no narrower
    // type has to be checked.
    target.lineItemCrHbChair = (View) finder.findRequiredView(source, R.id.line_item_cr_hb_chair, "field 'lineItemCrHbChair'");
    target.flItemCrHbChair = finder.castView((View) finder.findRequiredView(source, R.id.fl_item_cr_hb_chair, "field 'flItemCrHbChair'"), R.id.fl_item_cr_hb_chair, "field 'flItemCrHbChair'");
    // Rows click1, click2 and click4 have no backing field. They are only looked up so a listener
    // can be attached, and the reused local view is reassigned for each one.
    view = (View) finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click1, "method 'workTinyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workTinyClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click2, "method 'workTinyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workTinyClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_click4, "method 'workTinyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workTinyClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared, in the same set that bind assigned. The click listeners
    // attached in bind remain on the views.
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
