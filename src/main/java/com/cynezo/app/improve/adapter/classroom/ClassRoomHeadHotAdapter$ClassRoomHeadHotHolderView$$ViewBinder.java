/*
 * ButterKnife binder for ClassRoomHeadHotAdapter.ClassRoomHeadHotHolderView. bind fills the avatar
 * ImageView, the question TextView and the ClassRoomRecordLayout from a hot-question row, and
 * unbind nulls all three.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.ClassRoomRecordLayout;

public class ClassRoomHeadHotAdapter$ClassRoomHeadHotHolderView$$ViewBinder<T extends ClassRoomHeadHotAdapter.ClassRoomHeadHotHolderView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent and castView throws on a type mismatch, so
   * item_layout_cr_hb_hot_question must provide all three ids with these types.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_cr_hb_hot_head, "field 'ivItemCrHbHotHead'");
    target.ivItemCrHbHotHead = finder.<ImageView>castView(view, R.id.iv_item_cr_hb_hot_head, "field 'ivItemCrHbHotHead'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_content, "field 'tvItemCrHbContent'");
    target.tvItemCrHbContent = finder.<TextView>castView(view, R.id.tv_item_cr_hb_content, "field 'tvItemCrHbContent'");
    view = finder.findRequiredView(source, R.id.cl_item_cr_hb_record, "field 'clItemCrHbRecord'");
    target.clItemCrHbRecord = finder.<ClassRoomRecordLayout>castView(view, R.id.cl_item_cr_hb_record, "field 'clItemCrHbRecord'");
  }

  @Override public void unbind(T target) {
    target.ivItemCrHbHotHead = null;
    target.tvItemCrHbContent = null;
    target.clItemCrHbRecord = null;
  }
}
