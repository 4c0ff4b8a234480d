/*
 * Wires the ten views of one discussion reply row into a PopupOpenDisAdapter.MyHolder and releases
 * them in unbind. bind finds each id as a required view and casts it to the field's type, so a
 * layout that lacks one of these ids, or holds a view of another type, fails when the row is
 * bound. Id names differ from field names, for example tv_item_dc_tx_time fills reply_date and
 * crl_item_cr_hb_sqa_record fills voice_url, so renaming either side means editing both methods.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupOpenDisAdapter$MyHolder$$ViewBinder<T extends PopupOpenDisAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.crl_item_cr_hb_sqa_record, "field 'voice_url'");
    target.voice_url = finder.castView(view, R.id.crl_item_cr_hb_sqa_record, "field 'voice_url'");
  }

  /**
   * Clears the same ten fields that bind sets; a field added to bind needs a matching line here.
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
