/*
 * Finds the sixteen views of a QuestionLectureAdapter.ViewHolder in a row by resource id and
 * stores them in the holder's fields; unbind sets the same sixteen fields back to null. Every
 * lookup goes through findRequiredView, so a row missing any id stops binding with an error naming
 * that field, and castView turns each found view into the field's declared type.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.ClassRoomRecordLayout;

public class QuestionLectureAdapter$ViewHolder$$ViewBinder<T extends QuestionLectureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters between a findRequiredView call
    // and the castView that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
    // castView gets the same id and description, so a view of the wrong type is reported in terms
    // of the field as well.
    target.ivItemCrHbSqHead = finder.castView(view, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
    target.tvItemCrHbSqName = finder.castView(view, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
    target.tvItemCrHbSqTime = finder.castView(view, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
    target.tvItemCrHbSqContent = finder.castView(view, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
    view = finder.findRequiredView(source, R.id.text_da, "field 'textDa'");
    target.textDa = finder.castView(view, R.id.text_da, "field 'textDa'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.quhuida, "field 'quhuida'");
    target.quhuida = finder.castView(view, R.id.quhuida, "field 'quhuida'");
    view = finder.findRequiredView(source, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
    target.ivItemCrHbSqaHead = finder.castView(view, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
    // The field name differs from its id here, and the quoted description uses the field name, so
    // errors for this view name recordLayout rather than the id.
    view = finder.findRequiredView(source, R.id.crl_item_cr_hb_sqa_record, "field 'recordLayout'");
    target.recordLayout = finder.castView(view, R.id.crl_item_cr_hb_sqa_record, "field 'recordLayout'");
    view = finder.findRequiredView(source, R.id.class_next, "field 'classNext'");
    target.classNext = finder.castView(view, R.id.class_next, "field 'classNext'");
    view = finder.findRequiredView(source, R.id.class_frame, "field 'classFrame'");
    target.classFrame = finder.castView(view, R.id.class_frame, "field 'classFrame'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
    target.tvItemCrHbSqaName = finder.castView(view, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
    view = finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
    target.tvItemCrHbSqaGs = finder.castView(view, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
    view = finder.findRequiredView(source, R.id.response, "field 'response'");
    target.response = finder.castView(view, R.id.response, "field 'response'");
    view = finder.findRequiredView(source, R.id.yuying, "field 'yuying'");
    target.yuying = finder.castView(view, R.id.yuying, "field 'yuying'");
    // The holder later attaches its header click listener to this layout, so the id must be
    // present in the row.
    view = finder.findRequiredView(source, R.id.ll_item_cr_hb_sq_head, "field 'llItemCrHbSqHead'");
    target.llItemCrHbSqHead = finder.castView(view, R.id.ll_item_cr_hb_sq_head, "field 'llItemCrHbSqHead'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views; the fields cannot be
    // used again until bind runs.
    target.ivItemCrHbSqHead = null;
    target.tvItemCrHbSqName = null;
    target.tvItemCrHbSqTime = null;
    target.tvItemCrHbSqContent = null;
    target.textDa = null;
    target.next = null;
    target.quhuida = null;
    target.ivItemCrHbSqaHead = null;
    target.recordLayout = null;
    target.classNext = null;
    target.classFrame = null;
    target.tvItemCrHbSqaName = null;
    target.tvItemCrHbSqaGs = null;
    target.response = null;
    target.yuying = null;
    target.llItemCrHbSqHead = null;
  }
}
