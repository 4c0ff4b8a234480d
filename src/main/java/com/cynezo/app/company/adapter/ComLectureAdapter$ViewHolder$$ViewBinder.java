/*
 * Fills the view fields of a ComLectureAdapter.ViewHolder from a row view, and clears them again.
 * bind looks up each layout id under source through the finder, casts the found view to the
 * matching field's type and stores it in target. unbind sets the same thirteen fields back to
 * null, so bind must run again before the fields are used.
 */
package com.cynezo.app.company.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * The type parameter lets the same binder fill any ViewHolder subtype, since only the inherited
 * fields are touched.
 */
public class ComLectureAdapter$ViewHolder$$ViewBinder<T extends ComLectureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, which is then handed to castView for the matching
    // field.
    View view;
    // findRequiredView fails when the id is missing under source, and the quoted text names the
    // field in that error. castView fails when the view is not of the field's type, so the row
    // layout must hold all thirteen ids with suitable view classes.
    view = finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'");
    target.companyTitle = finder.castView(view, R.id.company_title, "field 'companyTitle'");
    view = finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'");
    target.companyBlue = finder.castView(view, R.id.company_blue, "field 'companyBlue'");
    view = finder.findRequiredView(source, R.id.company_time, "field 'companyTime'");
    target.companyTime = finder.castView(view, R.id.company_time, "field 'companyTime'");
    view = finder.findRequiredView(source, R.id.tv_isvisiable, "field 'tvIsvisiable'");
    target.tvIsvisiable = finder.castView(view, R.id.tv_isvisiable, "field 'tvIsvisiable'");
    view = finder.findRequiredView(source, R.id.pile_layout, "field 'pileLayout'");
    target.pileLayout = finder.castView(view, R.id.pile_layout, "field 'pileLayout'");
    view = finder.findRequiredView(source, R.id.company_file_share_iv, "field 'companyFileShareIv'");
    target.companyFileShareIv = finder.castView(view, R.id.company_file_share_iv, "field 'companyFileShareIv'");
    view = finder.findRequiredView(source, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    target.companyFileShareTv = finder.castView(view, R.id.company_file_share_tv, "field 'companyFileShareTv'");
    view = finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'");
    target.companyFileLl = finder.castView(view, R.id.company_file_ll, "field 'companyFileLl'");
    view = finder.findRequiredView(source, R.id.company_file_share_ll, "field 'company_file_share_ll'");
    target.company_file_share_ll = finder.castView(view, R.id.company_file_share_ll, "field 'company_file_share_ll'");
    view = finder.findRequiredView(source, R.id.ll_begin, "field 'll_begin'");
    target.ll_begin = finder.castView(view, R.id.ll_begin, "field 'll_begin'");
    view = finder.findRequiredView(source, R.id.ll_soon, "field 'll_soon'");
    target.ll_soon = finder.castView(view, R.id.ll_soon, "field 'll_soon'");
    view = finder.findRequiredView(source, R.id.ll_past, "field 'll_past'");
    target.ll_past = finder.castView(view, R.id.ll_past, "field 'll_past'");
    view = finder.findRequiredView(source, R.id.soon_time, "field 'soon_time'");
    target.soon_time = finder.castView(view, R.id.soon_time, "field 'soon_time'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the row's views. Any use of a field
    // after this and before the next bind would hit null.
    target.companyTitle = null;
    target.companyBlue = null;
    target.companyTime = null;
    target.tvIsvisiable = null;
    target.pileLayout = null;
    target.companyFileShareIv = null;
    target.companyFileShareTv = null;
    target.companyFileLl = null;
    target.company_file_share_ll = null;
    target.ll_begin = null;
    target.ll_soon = null;
    target.ll_past = null;
    target.soon_time = null;
  }
}
