/*
 * Fills the nine view fields of the header row holder from its inflated layout by resource id, and
 * clears all nine on unbind. The holder's constructor triggers this through ButterKnife.bind, so
 * every field its setData touches is set before any data arrives.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionDetailAdapter$ViewHolderHead$$ViewBinder<T extends ExhibitionDetailAdapter.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up one id, failing with the quoted field name if it is absent, then
    // casts the view to the field's declared type. The header layout must therefore hold all nine
    // ids with matching widget kinds.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.ll_expand, "field 'llExpand'");
    target.llExpand = finder.castView(view, R.id.ll_expand, "field 'llExpand'");
    view = finder.findRequiredView(source, R.id.ll_exchange, "field 'llExchange'");
    target.llExchange = finder.castView(view, R.id.ll_exchange, "field 'llExchange'");
    view = finder.findRequiredView(source, R.id.ll_get, "field 'llGet'");
    target.llGet = finder.castView(view, R.id.ll_get, "field 'llGet'");
    view = finder.findRequiredView(source, R.id.tv_is_cs, "field 'tvIsCs'");
    target.tvIsCs = finder.castView(view, R.id.tv_is_cs, "field 'tvIsCs'");
    view = finder.findRequiredView(source, R.id.tv_get_type, "field 'tvGetType'");
    target.tvGetType = finder.castView(view, R.id.tv_get_type, "field 'tvGetType'");
    view = finder.findRequiredView(source, R.id.ll_resume, "field 'llResume'");
    target.llResume = finder.castView(view, R.id.ll_resume, "field 'llResume'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the holder must not be filled again until bind runs
    // once more.
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivLogo = null;
    target.llExpand = null;
    target.llExchange = null;
    target.llGet = null;
    target.tvIsCs = null;
    target.tvGetType = null;
    target.llResume = null;
  }
}
