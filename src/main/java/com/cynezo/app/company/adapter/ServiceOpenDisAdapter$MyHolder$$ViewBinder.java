/*
 * Assigns the four view fields of ServiceOpenDisAdapter.MyHolder by finding each id in the row and
 * casting it to the field's type, naming the field when the view is missing. unbind clears them
 * all back to null.
 */
package com.cynezo.app.company.adapter;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceOpenDisAdapter$MyHolder$$ViewBinder<T extends ServiceOpenDisAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.openDisComTitle = finder.castView(finder.findRequiredView(source, R.id.open_dis_com_title, "field 'openDisComTitle'"), R.id.open_dis_com_title, "field 'openDisComTitle'");
    target.openDisComTime = finder.castView(finder.findRequiredView(source, R.id.open_dis_com_time, "field 'openDisComTime'"), R.id.open_dis_com_time, "field 'openDisComTime'");
    target.openDisComNum = finder.castView(finder.findRequiredView(source, R.id.open_dis_com_num, "field 'openDisComNum'"), R.id.open_dis_com_num, "field 'openDisComNum'");
    target.openDisComLl = finder.castView(finder.findRequiredView(source, R.id.open_dis_com_ll, "field 'openDisComLl'"), R.id.open_dis_com_ll, "field 'openDisComLl'");
  }

  /**
   * Once these fields are cleared, the holder must not be bound again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.openDisComTitle = null;
    target.openDisComTime = null;
    target.openDisComNum = null;
    target.openDisComLl = null;
  }
}
