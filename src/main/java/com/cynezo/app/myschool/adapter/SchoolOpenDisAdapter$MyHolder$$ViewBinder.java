/*
 * Binds the ten views of an open-discussion reply row to their holder fields and clears them
 * again. bind resolves each id in the source through the finder, which requires the view, and
 * casts it to the field's declared type. The voice field gets the custom record layout this way. A
 * missing id or a view of the wrong type stops the bind with the quoted field name in the error.
 * unbind sets every field back to null, and the holder needs a new bind before its views are used
 * again.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.ClassRoomDcRecordLayout;

public class SchoolOpenDisAdapter$MyHolder$$ViewBinder<T extends SchoolOpenDisAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_dc_image_top, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_item_dc_image_top, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_title, "field 'titles'");
    target.titles = finder.castView(view, R.id.tv_item_dc_title, "field 'titles'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_name, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.tv_item_dc_tx_name, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_gs, "field 'gs'");
    target.gs = finder.castView(view, R.id.tv_item_dc_tx_gs, "field 'gs'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_zy, "field 'zy'");
    target.zy = finder.castView(view, R.id.tv_item_dc_tx_zy, "field 'zy'");
    view = finder.findRequiredView(source, R.id.sch_ll, "field 'sch_ll'");
    target.sch_ll = finder.castView(view, R.id.sch_ll, "field 'sch_ll'");
    view = finder.findRequiredView(source, R.id.tv_item_dc_tx_time, "field 'reply_date'");
    target.reply_date = finder.castView(view, R.id.tv_item_dc_tx_time, "field 'reply_date'");
    view = finder.findRequiredView(source, R.id.tx_item_dc_content, "field 'content'");
    target.content = finder.castView(view, R.id.tx_item_dc_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.im_item_dc_backimg, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.im_item_dc_backimg, "field 'thumb'");
    // The cast target comes from the field's declared type, so voice_url receives a record-layout
    // view.
    view = finder.findRequiredView(source, R.id.crl_item_cr_hb_sqa_record, "field 'voice_url'");
    target.voice_url = finder.castView(view, R.id.crl_item_cr_hb_sqa_record, "field 'voice_url'");
  }

  /**
   * Afterwards every view field on the holder is null until the next bind.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.titles = null;
    target.nickname = null;
    target.gs = null;
    target.zy = null;
    target.sch_ll = null;
    target.reply_date = null;
    target.content = null;
    target.thumb = null;
    target.voice_url = null;
  }
}
