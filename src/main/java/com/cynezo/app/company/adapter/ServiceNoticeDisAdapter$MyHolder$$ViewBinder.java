/*
 * Assigns the five view fields of ServiceNoticeDisAdapter.MyHolder by finding each id in the given
 * row and casting the view to the field's type. The description strings name the field when a
 * lookup or cast fails. unbind sets the same five fields back to null.
 */
package com.cynezo.app.company.adapter;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceNoticeDisAdapter$MyHolder$$ViewBinder<T extends ServiceNoticeDisAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.noticeIv = finder.castView(finder.findRequiredView(source, R.id.notice_iv, "field 'noticeIv'"), R.id.notice_iv, "field 'noticeIv'");
    target.openDisComNum = finder.castView(finder.findRequiredView(source, R.id.open_dis_com_num, "field 'openDisComNum'"), R.id.open_dis_com_num, "field 'openDisComNum'");
    target.noticeComTime = finder.castView(finder.findRequiredView(source, R.id.notice_com_time, "field 'noticeComTime'"), R.id.notice_com_time, "field 'noticeComTime'");
    target.noticeComTitle = finder.castView(finder.findRequiredView(source, R.id.notice_com_title, "field 'noticeComTitle'"), R.id.notice_com_title, "field 'noticeComTitle'");
    target.openDisComLl = finder.castView(finder.findRequiredView(source, R.id.open_dis_com_ll, "field 'openDisComLl'"), R.id.open_dis_com_ll, "field 'openDisComLl'");
  }

  /**
   * After unbind the holder no longer references its views. Any later setData call would then fail
   * on a null field.
   */
  @Override public void unbind(T target) {
    target.noticeIv = null;
    target.openDisComNum = null;
    target.noticeComTime = null;
    target.noticeComTitle = null;
    target.openDisComLl = null;
  }
}
