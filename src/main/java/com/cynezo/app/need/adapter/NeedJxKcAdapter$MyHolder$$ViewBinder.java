/*
 * Binds the view fields of NeedJxKcAdapter.MyHolder the same way as for Need2JxKcAdapter.MyHolder,
 * plus the v_line divider. ButterKnife.bind in the holder's constructor calls bind with the row
 * view as source, and unbind nulls each field afterwards.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NeedJxKcAdapter$MyHolder$$ViewBinder<T extends NeedJxKcAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required. A layout lacking any of them makes findRequiredView fail during holder
   * creation, with the field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the field's declared type and reports the field name
    // if the type does not match.
    target.needUrl = finder.castView((View) finder.findRequiredView(source, R.id.need_url, "field 'needUrl'"), R.id.need_url, "field 'needUrl'");
    target.iv_note = finder.castView((View) finder.findRequiredView(source, R.id.iv_note, "field 'iv_note'"), R.id.iv_note, "field 'iv_note'");
    target.needTitle = finder.castView((View) finder.findRequiredView(source, R.id.need_title, "field 'needTitle'"), R.id.need_title, "field 'needTitle'");
    target.needContent = finder.castView((View) finder.findRequiredView(source, R.id.need_content, "field 'needContent'"), R.id.need_content, "field 'needContent'");
    target.needPrice = finder.castView((View) finder.findRequiredView(source, R.id.need_price, "field 'needPrice'"), R.id.need_price, "field 'needPrice'");
    target.needOldPrice = finder.castView((View) finder.findRequiredView(source, R.id.need_old_price, "field 'needOldPrice'"), R.id.need_old_price, "field 'needOldPrice'");
    target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.tv_note = finder.castView((View) finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'"), R.id.tv_note, "field 'tv_note'");
    target.llCount = finder.castView((View) finder.findRequiredView(source, R.id.ll_count, "field 'llCount'"), R.id.ll_count, "field 'llCount'");
    target.audio_detail = finder.castView((View) finder.findRequiredView(source, R.id.audio_detail, "field 'audio_detail'"), R.id.audio_detail, "field 'audio_detail'");
    target.ll_note = finder.castView((View) finder.findRequiredView(source, R.id.ll_note, "field 'll_note'"), R.id.ll_note, "field 'll_note'");
    // v_line is declared as a plain View, so the found view is assigned without a castView step.
    target.v_line = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  /**
   * Must null the same twelve fields that bind assigned, including v_line.
   */
  @Override public void unbind(T target) {
    target.needUrl = null;
    target.iv_note = null;
    target.needTitle = null;
    target.needContent = null;
    target.needPrice = null;
    target.needOldPrice = null;
    target.time = null;
    target.tv_note = null;
    target.llCount = null;
    target.audio_detail = null;
    target.ll_note = null;
    target.v_line = null;
  }
}
