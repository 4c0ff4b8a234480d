/*
 * Wires the four child views of a hot-question row into the holder's fields and clears them again.
 * bind must run before the holder reads any of those fields, and unbind nulls the same four so the
 * holder drops its view references.
 */
package com.cynezo.app.newclassrooms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassRoomQuesHeadHotAdapter$ClassRoomHeadHotHolderView$$ViewBinder<T extends ClassRoomQuesHeadHotAdapter.ClassRoomHeadHotHolderView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by resource id in source and cast to its field's type; a missing id or
   * a wrong type fails with the quoted field name in the message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_cr_hb_hot_head, "field 'ivItemCrHbHotHead'");
    target.ivItemCrHbHotHead = finder.castView(view, R.id.iv_item_cr_hb_hot_head, "field 'ivItemCrHbHotHead'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_content, "field 'tvItemCrHbContent'");
    target.tvItemCrHbContent = finder.castView(view, R.id.tv_item_cr_hb_content, "field 'tvItemCrHbContent'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_answer, "field 'tv_item_cr_hb_answer'");
    target.tv_item_cr_hb_answer = finder.castView(view, R.id.tv_item_cr_hb_answer, "field 'tv_item_cr_hb_answer'");
    view = finder.findRequiredView(source, R.id.cl_item_cr_hb_record, "field 'clItemCrHbRecord'");
    target.clItemCrHbRecord = finder.castView(view, R.id.cl_item_cr_hb_record, "field 'clItemCrHbRecord'");
  }

  @Override public void unbind(T target) {
    target.ivItemCrHbHotHead = null;
    target.tvItemCrHbContent = null;
    target.tv_item_cr_hb_answer = null;
    target.clItemCrHbRecord = null;
  }
}
