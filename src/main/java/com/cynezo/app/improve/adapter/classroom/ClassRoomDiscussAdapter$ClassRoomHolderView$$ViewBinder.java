/*
 * ButterKnife binder that fills the nine view fields of
 * ClassRoomDiscussAdapter.ClassRoomHolderView from a reply row's views and clears them again on
 * unbind.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.ClassRoomDcRecordLayout;

public class ClassRoomDiscussAdapter$ClassRoomHolderView$$ViewBinder<T extends ClassRoomDiscussAdapter.ClassRoomHolderView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from source, and each castView call
   * throws when the view has another type. The quoted field description goes into that error
   * message. The row layout must therefore contain all nine ids with exactly these view types.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_dc_image_top, "field 'avatar'");
    target.avatar = finder.<ImageView>castView(view, R.id.iv_item_dc_image_top, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_title, "field 'titles'");
    target.titles = finder.<TextView>castView(view, R.id.tv_item_dc_title, "field 'titles'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_name, "field 'nickname'");
    target.nickname = finder.<TextView>castView(view, R.id.tv_item_dc_tx_name, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_gs, "field 'gs'");
    target.gs = finder.<TextView>castView(view, R.id.tv_item_dc_tx_gs, "field 'gs'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_zy, "field 'zy'");
    target.zy = finder.<TextView>castView(view, R.id.tv_item_dc_tx_zy, "field 'zy'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_time, "field 'reply_date'");
    target.reply_date = finder.<TextView>castView(view, R.id.tv_item_dc_tx_time, "field 'reply_date'");
    view = finder.findRequiredView(source, R.id.tx_item_dc_content, "field 'content'");
    target.content = finder.<TextView>castView(view, R.id.tx_item_dc_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.im_item_dc_backimg, "field 'thumb'");
    target.thumb = finder.<ImageView>castView(view, R.id.im_item_dc_backimg, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.crl_item_cr_hb_sqa_record, "field 'voice_url'");
    target.voice_url = finder.<ClassRoomDcRecordLayout>castView(view, R.id.crl_item_cr_hb_sqa_record, "field 'voice_url'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views. Reading any of them
   * afterwards yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.titles = null;
    target.nickname = null;
    target.gs = null;
    target.zy = null;
    target.reply_date = null;
    target.content = null;
    target.thumb = null;
    target.voice_url = null;
  }
}
