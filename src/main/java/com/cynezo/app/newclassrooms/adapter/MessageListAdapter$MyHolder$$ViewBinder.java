/*
 * Connects the row views of a message-list holder to its fields and clears them again: bind looks
 * up five views by resource ID in the given source and casts each to its field's type, and unbind
 * nulls the same five fields so the holder keeps no view references.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MessageListAdapter$MyHolder$$ViewBinder<T extends MessageListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which in ButterKnife throws an exception naming the
   * quoted field when the ID is absent, so a layout missing any of these IDs fails at bind time
   * rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_iv, "field 'noticeIv'");
    target.noticeIv = (ImageView) finder.castView(view, R.id.notice_iv, "field 'noticeIv'");
    view = finder.findRequiredView(source, R.id.open_dis_com_num, "field 'openDisComNum'");
    target.openDisComNum = (TextView) finder.castView(view, R.id.open_dis_com_num, "field 'openDisComNum'");
    view = finder.findRequiredView(source, R.id.notice_com_time, "field 'noticeComTime'");
    target.noticeComTime = (TextView) finder.castView(view, R.id.notice_com_time, "field 'noticeComTime'");
    view = finder.findRequiredView(source, R.id.notice_com_title, "field 'noticeComTitle'");
    target.noticeComTitle = (TextView) finder.castView(view, R.id.notice_com_title, "field 'noticeComTitle'");
    view = finder.findRequiredView(source, R.id.open_dis_com_ll, "field 'openDisComLl'");
    target.openDisComLl = (LinearLayout) finder.castView(view, R.id.open_dis_com_ll, "field 'openDisComLl'");
  }

  @Override public void unbind(T target) {
    target.noticeIv = null;
    target.openDisComNum = null;
    target.noticeComTime = null;
    target.noticeComTitle = null;
    target.openDisComLl = null;
  }
}
