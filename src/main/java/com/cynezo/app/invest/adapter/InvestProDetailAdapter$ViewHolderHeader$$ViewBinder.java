/*
 * Binds the header views of the detail page to the fields of a ViewHolderHeader and clears them
 * again. The holder's constructor calls ButterKnife.bind(this, view), which reaches bind, and
 * every view is looked up by resource id under the inflated header and cast to the field's type.
 * unbind nulls the same fields, so it only makes sense after bind, on a holder whose views should
 * be released. No state is held here; the target owns it all.
 */
package com.cynezo.app.invest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * The type bound lets subclasses of ViewHolderHeader use these lookups. The fields have package
 * access in the holder, which is why this class sits in the same package.
 */
public class InvestProDetailAdapter$ViewHolderHeader$$ViewBinder<T extends InvestProDetailAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A header layout lacking one of these ids, or holding a view of
   * another type, fails while the holder is being constructed, with a message naming the field
   * from the quoted text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The id rv_list is stored in mListView; ids and field names need not match, only the quoted
    // text and the assignment must name the same field.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.rv_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_pro_title, "field 'tvProTitle'");
    target.tvProTitle = finder.castView(view, R.id.tv_pro_title, "field 'tvProTitle'");
    view = finder.findRequiredView(source, R.id.tv_pro_desc, "field 'tvProDesc'");
    target.tvProDesc = finder.castView(view, R.id.tv_pro_desc, "field 'tvProDesc'");
    view = finder.findRequiredView(source, R.id.tv_pro_desc_limit, "field 'tvProDescLimit'");
    target.tvProDescLimit = finder.castView(view, R.id.tv_pro_desc_limit, "field 'tvProDescLimit'");
    view = finder.findRequiredView(source, R.id.tv_lookall, "field 'tvLookall'");
    target.tvLookall = finder.castView(view, R.id.tv_lookall, "field 'tvLookall'");
    view = finder.findRequiredView(source, R.id.iv_file_logo, "field 'ivFileLogo'");
    target.ivFileLogo = finder.castView(view, R.id.iv_file_logo, "field 'ivFileLogo'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
    target.tvFileName = finder.castView(view, R.id.tv_file_name, "field 'tvFileName'");
    view = finder.findRequiredView(source, R.id.tv_bp_title, "field 'tvBpTitle'");
    target.tvBpTitle = finder.castView(view, R.id.tv_bp_title, "field 'tvBpTitle'");
    view = finder.findRequiredView(source, R.id.iv_bp_ava, "field 'ivBpAva'");
    target.ivBpAva = finder.castView(view, R.id.iv_bp_ava, "field 'ivBpAva'");
    view = finder.findRequiredView(source, R.id.tv_bp_name, "field 'tvBpName'");
    target.tvBpName = finder.castView(view, R.id.tv_bp_name, "field 'tvBpName'");
    // tv_time is also used by the evaluation row layout; because the search runs under this header
    // view only, each holder gets its own view.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_write_blue, "field 'tvWriteBlue'");
    target.tvWriteBlue = finder.castView(view, R.id.tv_write_blue, "field 'tvWriteBlue'");
    view = finder.findRequiredView(source, R.id.tv_write_gray, "field 'tvWriteGray'");
    target.tvWriteGray = finder.castView(view, R.id.tv_write_gray, "field 'tvWriteGray'");
    view = finder.findRequiredView(source, R.id.tv_become_invest, "field 'tvBecomeInvest'");
    target.tvBecomeInvest = finder.castView(view, R.id.tv_become_invest, "field 'tvBecomeInvest'");
    view = finder.findRequiredView(source, R.id.tv_only, "field 'tvOnly'");
    target.tvOnly = finder.castView(view, R.id.tv_only, "field 'tvOnly'");
    view = finder.findRequiredView(source, R.id.ll_pro_dis, "field 'llProdis'");
    target.llProdis = finder.castView(view, R.id.ll_pro_dis, "field 'llProdis'");
    view = finder.findRequiredView(source, R.id.tv_only_bottom, "field 'tvOnlyBottom'");
    target.tvOnlyBottom = finder.castView(view, R.id.tv_only_bottom, "field 'tvOnlyBottom'");
    view = finder.findRequiredView(source, R.id.ll_bp, "field 'llBp'");
    target.llBp = finder.castView(view, R.id.ll_bp, "field 'llBp'");
    view = finder.findRequiredView(source, R.id.ll_file, "field 'llFile'");
    target.llFile = finder.castView(view, R.id.ll_file, "field 'llFile'");
    // tv_none and tv_none_bottom keep their underscore field names in both the quoted text and the
    // assignment.
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tv_none'");
    target.tv_none = finder.castView(view, R.id.tv_none, "field 'tv_none'");
    view = finder.findRequiredView(source, R.id.tv_none_bottom, "field 'tv_none_bottom'");
    target.tv_none_bottom = finder.castView(view, R.id.tv_none_bottom, "field 'tv_none_bottom'");
  }

  /**
   * Sets every field bound above back to null, matching bind one for one from ivLogo through
   * tv_none_bottom, so the holder stops referring to the header view.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvAddress = null;
    target.tvState = null;
    target.tvType = null;
    target.mListView = null;
    target.tvProTitle = null;
    target.tvProDesc = null;
    target.tvProDescLimit = null;
    target.tvLookall = null;
    target.ivFileLogo = null;
    target.tvFileName = null;
    target.tvBpTitle = null;
    target.ivBpAva = null;
    target.tvBpName = null;
    target.tvTime = null;
    target.tvWriteBlue = null;
    target.tvWriteGray = null;
    target.tvBecomeInvest = null;
    target.tvOnly = null;
    target.llProdis = null;
    target.tvOnlyBottom = null;
    target.llBp = null;
    target.llFile = null;
    target.tv_none = null;
    target.tv_none_bottom = null;
  }
}
