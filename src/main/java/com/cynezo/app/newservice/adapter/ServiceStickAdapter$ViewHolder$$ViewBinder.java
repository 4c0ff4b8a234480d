/*
 * Connects each ServiceStickAdapter.ViewHolder field to its view in the inflated row, and later
 * clears those fields. bind looks up every id in source through the finder and casts the view to
 * the field's declared type. If a view is absent or has the wrong type, the error message uses the
 * quoted field name. unbind sets the same eleven fields back to null so the holder no longer
 * references the row's views.
 */
package com.cynezo.app.newservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceStickAdapter$ViewHolder$$ViewBinder<T extends ServiceStickAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id stops binding with an exception instead of leaving a
   * null field. This lets the holder's constructor call setLayoutManager and setOnClickListener on
   * these views right after ButterKnife.bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.service_content_rv, "field 'serviceContentRv'");
    target.serviceContentRv = finder.castView(view, R.id.service_content_rv, "field 'serviceContentRv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.rl_expand, "field 'rl_expand'");
    target.rl_expand = finder.castView(view, R.id.rl_expand, "field 'rl_expand'");
    view = finder.findRequiredView(source, R.id.main_service_title, "field 'main_service_title'");
    target.main_service_title = finder.castView(view, R.id.main_service_title, "field 'main_service_title'");
    view = finder.findRequiredView(source, R.id.main_service_expand, "field 'main_service_expand'");
    target.main_service_expand = finder.castView(view, R.id.main_service_expand, "field 'main_service_expand'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_pop, "field 'iv_pop'");
    target.iv_pop = finder.castView(view, R.id.iv_pop, "field 'iv_pop'");
  }

  /**
   * Clears exactly the fields assigned in bind. A field added to bind should be nulled here as
   * well, or the holder keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.llTitle = null;
    target.serviceContentRv = null;
    target.tvTitle = null;
    target.ll_root = null;
    target.rl_expand = null;
    target.main_service_title = null;
    target.main_service_expand = null;
    target.ll_bottom = null;
    target.iv_pop = null;
  }
}
