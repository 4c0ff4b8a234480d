/*
 * Looks up the title, price, clickable row, nested chapter list and pay icon of a course-row
 * holder by id and casts each to its field's declared type. unbind sets all five fields back to
 * null.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseSpecialAdapter$ViewHolderCenter$$ViewBinder<T extends CourseSpecialAdapter.ViewHolderCenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    // The quoted label names the field mRecyclerView while the layout id is rv_course; the finder
    // only uses this label when it reports that the view is absent.
    view = finder.findRequiredView(source, R.id.rv_course, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_course, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPrice = null;
    target.rlAll = null;
    target.mRecyclerView = null;
    target.ivPay = null;
  }
}
