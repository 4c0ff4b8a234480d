/*
 * Copies the views of one lecture popup row into the matching fields of a
 * PopupLectureAdapter.ViewHolder, and clears them again. bind resolves eight ids from the source
 * view and unbind sets the same eight fields to null, so a field added to one method must also be
 * added to the other.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupLectureAdapter$ViewHolder$$ViewBinder<T extends PopupLectureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which in ButterKnife throws when the view is
   * absent and uses the quoted field text in its error message. castView then converts the view to
   * the field's declared type, so a layout whose view has a different type fails here, when the
   * row is bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'");
    target.companyTitle = finder.castView(view, R.id.company_title, "field 'companyTitle'");
    view = finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'");
    target.companyBlue = finder.castView(view, R.id.company_blue, "field 'companyBlue'");
    view = finder.findRequiredView(source, R.id.company_time, "field 'companyTime'");
    target.companyTime = finder.castView(view, R.id.company_time, "field 'companyTime'");
    view = finder.findRequiredView(source, R.id.ll_past, "field 'llPast'");
    target.llPast = finder.castView(view, R.id.ll_past, "field 'llPast'");
    view = finder.findRequiredView(source, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    target.companyFileShareTv = finder.castView(view, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    view = finder.findRequiredView(source, R.id.company_file_share_iv, "field 'companyFileShareIv'");
    target.companyFileShareIv = finder.castView(view, R.id.company_file_share_iv, "field 'companyFileShareIv'");
    view = finder.findRequiredView(source, R.id.company_file_share_ll, "field 'companyFileShareLl'");
    target.companyFileShareLl = finder.castView(view, R.id.company_file_share_ll, "field 'companyFileShareLl'");
    view = finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'");
    target.companyFileLl = finder.castView(view, R.id.company_file_ll, "field 'companyFileLl'");
  }

  /**
   * Drops the holder's view references; any later use of these fields in the holder would then
   * meet null.
   */
  @Override public void unbind(T target) {
    target.companyTitle = null;
    target.companyBlue = null;
    target.companyTime = null;
    target.llPast = null;
    target.companyFileShareTv = null;
    target.companyFileShareIv = null;
    target.companyFileShareLl = null;
    target.companyFileLl = null;
  }
}
