/*
 * Binds the nine view fields of PopupShareAdapter.ViewHolder to views found by resource id inside
 * a row, and clears them again on unbind. bind looks up each id with findRequiredView, which fails
 * when the view is absent and uses the quoted field description in its message. castView then
 * converts the found view to the field's declared type, so each id must point to a view of the
 * matching class.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupShareAdapter$ViewHolder$$ViewBinder<T extends PopupShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids, and ViewHolder passes its item view through
   * ButterKnife.bind(this, itemView). Each pair of lines finds a view and then casts it, so a
   * layout without one of these ids fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_item_title, "field 'shareItemTitle'");
    target.shareItemTitle = finder.castView(view, R.id.share_item_title, "field 'shareItemTitle'");
    view = finder.findRequiredView(source, R.id.repost_img, "field 'repostImg'");
    target.repostImg = finder.castView(view, R.id.repost_img, "field 'repostImg'");
    view = finder.findRequiredView(source, R.id.repost_content, "field 'repostContent'");
    target.repostContent = finder.castView(view, R.id.repost_content, "field 'repostContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    target.companyFileShareTv = finder.castView(view, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    view = finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'");
    target.companyBlue = finder.castView(view, R.id.company_blue, "field 'companyBlue'");
    view = finder.findRequiredView(source, R.id.share_item_share_ll, "field 'shareItemShareLl'");
    target.shareItemShareLl = finder.castView(view, R.id.share_item_share_ll, "field 'shareItemShareLl'");
    view = finder.findRequiredView(source, R.id.share_item_ll, "field 'shareItemLl'");
    target.shareItemLl = finder.castView(view, R.id.share_item_ll, "field 'shareItemLl'");
    view = finder.findRequiredView(source, R.id.share_item_all, "field 'shareItemAll'");
    target.shareItemAll = finder.castView(view, R.id.share_item_all, "field 'shareItemAll'");
  }

  /**
   * Nulls every field that bind sets so the holder stops referring to the row's views; keep this
   * list in step with bind.
   */
  @Override public void unbind(T target) {
    target.shareItemTitle = null;
    target.repostImg = null;
    target.repostContent = null;
    target.tvTime = null;
    target.companyFileShareTv = null;
    target.companyBlue = null;
    target.shareItemShareLl = null;
    target.shareItemLl = null;
    target.shareItemAll = null;
  }
}
