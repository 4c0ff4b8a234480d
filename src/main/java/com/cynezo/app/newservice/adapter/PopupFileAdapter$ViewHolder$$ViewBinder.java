/*
 * Connects the eight view fields of a PopupFileAdapter row holder to views in the row layout and
 * releases them. bind finds each view by resource id under source and casts it to its field's
 * type, in declaration order, and unbind nulls every field. The quoted field names appear only in
 * the error raised when a view is missing or cannot be cast.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupFileAdapter$ViewHolder$$ViewBinder<T extends PopupFileAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all eight ids, including both clickable
   * containers company_file_share_ll and company_file_ll, or binding stops with an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'");
    target.companyFileLogo = finder.castView(view, R.id.company_file_logo, "field 'companyFileLogo'");
    view = finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'");
    target.companyTitle = finder.castView(view, R.id.company_title, "field 'companyTitle'");
    view = finder.findRequiredView(source, R.id.company_size, "field 'companySize'");
    target.companySize = finder.castView(view, R.id.company_size, "field 'companySize'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    target.companyFileShareTv = finder.castView(view, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    view = finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'");
    target.companyBlue = finder.castView(view, R.id.company_blue, "field 'companyBlue'");
    view = finder.findRequiredView(source, R.id.company_file_share_ll, "field 'companyFileShareLl'");
    target.companyFileShareLl = finder.castView(view, R.id.company_file_share_ll, "field 'companyFileShareLl'");
    view = finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'");
    target.companyFileLl = finder.castView(view, R.id.company_file_ll, "field 'companyFileLl'");
  }

  /**
   * Once this runs the holder's fields are null, so setData and onClick must not run on an unbound
   * holder.
   */
  @Override public void unbind(T target) {
    target.companyFileLogo = null;
    target.companyTitle = null;
    target.companySize = null;
    target.tvTime = null;
    target.companyFileShareTv = null;
    target.companyBlue = null;
    target.companyFileShareLl = null;
    target.companyFileLl = null;
  }
}
