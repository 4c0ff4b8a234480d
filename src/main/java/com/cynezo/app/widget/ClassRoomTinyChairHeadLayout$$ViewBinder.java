/*
 * Connects the tiny-chair head layout to its views. bind looks up eleven required views by id in
 * source, casts each into the matching field of target, and gives the head button and the
 * fl_layout_cr_tiny_chair_head container debounced click listeners that both call
 * target.workTinyClick. unbind sets the same eleven fields back to null, so the target holds no
 * view references afterwards. The two click listeners stay attached to their views, because unbind
 * does not touch them.
 */
package com.cynezo.app.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomTinyChairHeadLayout$$ViewBinder<T extends ClassRoomTinyChairHeadLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and its message quotes the description
   * string, so a layout lacking any of these ids fails at bind time rather than with a null field
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_layout_cr_tiny_chair_head, "field 'ivLayoutCrTinyChairHead'");
    // castView converts the found View to the field's declared type; the id and description are
    // used only to word the error if that cast fails.
    target.ivLayoutCrTinyChairHead = finder.castView(view, R.id.iv_layout_cr_tiny_chair_head, "field 'ivLayoutCrTinyChairHead'");
    view = finder.findRequiredView(source, R.id.ll_item_cr_hb_chair_content_tiny, "field 'llItemShowContent'");
    target.llItemShowContent = finder.castView(view, R.id.ll_item_cr_hb_chair_content_tiny, "field 'llItemShowContent'");
    view = finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_head_tiny, "field 'ivItemCrHbChairHead'");
    target.ivItemCrHbChairHead = finder.castView(view, R.id.iv_item_cr_hb_chair_head_tiny, "field 'ivItemCrHbChairHead'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_name_tiny, "field 'tvItemCrHbChairName'");
    target.tvItemCrHbChairName = finder.castView(view, R.id.tv_item_cr_hb_chair_name_tiny, "field 'tvItemCrHbChairName'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'");
    target.tvItemCrHbChairJob = finder.castView(view, R.id.tv_item_cr_hb_chair_job, "field 'tvItemCrHbChairJob'");
    view = finder.findRequiredView(source, R.id.iv_layout_cr_tiny_chair_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_layout_cr_tiny_chair_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_item_cr_hb_chair_tip_tiny, "field 'ivItemCrHbChairTip'");
    target.ivItemCrHbChairTip = finder.castView(view, R.id.iv_item_cr_hb_chair_tip_tiny, "field 'ivItemCrHbChairTip'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_begin_tiny, "field 'tvItemCrHbChairTipBegin'");
    target.tvItemCrHbChairTipBegin = finder.castView(view, R.id.tv_item_cr_hb_chair_tip_begin_tiny, "field 'tvItemCrHbChairTipBegin'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_tip_soon_tiny, "field 'tvItemCrHbChairTipSoon'");
    target.tvItemCrHbChairTipSoon = finder.castView(view, R.id.tv_item_cr_hb_chair_tip_soon_tiny, "field 'tvItemCrHbChairTipSoon'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_chair_content_tiny, "field 'tvItemCrHbChairContent'");
    target.tvItemCrHbChairContent = finder.castView(view, R.id.tv_item_cr_hb_chair_content_tiny, "field 'tvItemCrHbChairContent'");
    // One lookup serves both the field and the click handler, which is why the description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.btn_layout_cr_tiny_chair_head, "field 'btnLayoutCrTinyChairHead' and method 'workTinyClick'");
    target.btnLayoutCrTinyChairHead = finder.castView(view, R.id.btn_layout_cr_tiny_chair_head, "field 'btnLayoutCrTinyChairHead'");
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted
    // re-enable runs, so a rapid double tap reaches workTinyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.workTinyClick();
      }
    });
    // The container has no field, so only its listener is set here and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.fl_layout_cr_tiny_chair_head, "method 'workTinyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.workTinyClick();
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.ivLayoutCrTinyChairHead = null;
    target.llItemShowContent = null;
    target.ivItemCrHbChairHead = null;
    target.tvItemCrHbChairName = null;
    target.tvItemCrHbChairJob = null;
    target.ivBack = null;
    target.ivItemCrHbChairTip = null;
    target.tvItemCrHbChairTipBegin = null;
    target.tvItemCrHbChairTipSoon = null;
    target.tvItemCrHbChairContent = null;
    target.btnLayoutCrTinyChairHead = null;
  }
}
