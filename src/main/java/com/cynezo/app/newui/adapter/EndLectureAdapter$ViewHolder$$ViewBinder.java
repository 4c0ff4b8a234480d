/*
 * Connects the sixteen view fields of EndLectureAdapter.ViewHolder to views inside a row. bind
 * runs when the holder's constructor calls ButterKnife.bind, and unbind drops the references
 * again. Each field is looked up by its resource id in the source view and then cast to the
 * field's declared type. The quoted field name is used only in the exception raised when a lookup
 * or cast fails. bind and unbind must cover the same set of fields so that nothing stays attached
 * after unbinding.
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

/**
 * The bound on T lets one binder serve ViewHolder and any subclass of it. It writes the holder's
 * fields directly, so those fields must stay non-private and in this package.
 */
public class EndLectureAdapter$ViewHolder$$ViewBinder<T extends EndLectureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and only carries each found view into the cast that follows
    // it.
    View view;
    // findRequiredView throws an exception naming 'ivItemCrHbSqHead' if the row has no view with
    // this id. Removing any of these views from the layout therefore breaks the creation of every
    // row.
    view = (View) finder.findRequiredView(source, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
    target.ivItemCrHbSqHead = (ImageView) finder.castView(view, R.id.iv_item_cr_hb_sq_head, "field 'ivItemCrHbSqHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
    target.tvItemCrHbSqName = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sq_name, "field 'tvItemCrHbSqName'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
    target.tvItemCrHbSqTime = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sq_time, "field 'tvItemCrHbSqTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
    target.tvItemCrHbSqContent = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sq_content, "field 'tvItemCrHbSqContent'");
    view = (View) finder.findRequiredView(source, R.id.text_da, "field 'textDa'");
    target.textDa = (TextView) finder.castView(view, R.id.text_da, "field 'textDa'");
    view = (View) finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (ImageView) finder.castView(view, R.id.next, "field 'next'");
    view = (View) finder.findRequiredView(source, R.id.quhuida, "field 'quhuida'");
    target.quhuida = (LinearLayout) finder.castView(view, R.id.quhuida, "field 'quhuida'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
    target.ivItemCrHbSqaHead = (ImageView) finder.castView(view, R.id.iv_item_cr_hb_sqa_head, "field 'ivItemCrHbSqaHead'");
    // The field name recordLayout differs from its id, crl_item_cr_hb_sqa_record. The cast
    // requires that view to be a ClassRoomRecordLayout or a subclass of it.
    view = (View) finder.findRequiredView(source, R.id.crl_item_cr_hb_sqa_record, "field 'recordLayout'");
    target.recordLayout = (ClassRoomRecordLayout) finder.castView(view, R.id.crl_item_cr_hb_sqa_record, "field 'recordLayout'");
    view = (View) finder.findRequiredView(source, R.id.class_next, "field 'classNext'");
    target.classNext = (ImageView) finder.castView(view, R.id.class_next, "field 'classNext'");
    view = (View) finder.findRequiredView(source, R.id.class_frame, "field 'classFrame'");
    target.classFrame = (FrameLayout) finder.castView(view, R.id.class_frame, "field 'classFrame'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
    target.tvItemCrHbSqaName = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sqa_name, "field 'tvItemCrHbSqaName'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
    target.tvItemCrHbSqaGs = (TextView) finder.castView(view, R.id.tv_item_cr_hb_sqa_gs, "field 'tvItemCrHbSqaGs'");
    view = (View) finder.findRequiredView(source, R.id.response, "field 'response'");
    target.response = (TextView) finder.castView(view, R.id.response, "field 'response'");
    view = (View) finder.findRequiredView(source, R.id.yuying, "field 'yuying'");
    target.yuying = (LinearLayout) finder.castView(view, R.id.yuying, "field 'yuying'");
    view = (View) finder.findRequiredView(source, R.id.ll_item_cr_hb_sq_head, "field 'llItemCrHbSqHead'");
    target.llItemCrHbSqHead = (LinearLayout) finder.castView(view, R.id.ll_item_cr_hb_sq_head, "field 'llItemCrHbSqHead'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the row's views be released once the holder is unbound. Any field
    // added to bind needs a matching line here.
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
