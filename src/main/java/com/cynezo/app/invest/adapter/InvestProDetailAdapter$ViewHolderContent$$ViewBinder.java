/*
 * Binds the views of one evaluation row to the fields of a ViewHolderContent and clears them
 * again. ButterKnife.bind(this, view) in the holder's constructor reaches bind. bind looks up each
 * view by resource id under the row view and casts it to the field's declared type. unbind sets
 * every one of those fields back to null, so the two are used in that order: bind while the row
 * view exists, unbind when the holder should let go of it. No state is kept between the calls;
 * everything lives in the target.
 */
package com.cynezo.app.invest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * Generic over the holder type, so a subclass of ViewHolderContent can reuse the same lookups. The
 * direct field assignments work because ViewHolderContent declares these fields with package
 * access in this same package.
 */
public class InvestProDetailAdapter$ViewHolderContent$$ViewBinder<T extends InvestProDetailAdapter.ViewHolderContent> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed from the holder constructor, and finder decides how a lookup
   * runs on it. Every lookup is required, so a layout missing any of these ids, or holding a view
   * whose type does not fit the field, fails here instead of leaving a null field. The quoted text
   * names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the cast on the
    // following line.
    View view;
    // This lookup and all that follow search inside source only, so an id that also appears in
    // another layout does not clash.
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
    target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
    target.llUser = finder.castView(view, R.id.ll_user, "field 'llUser'");
    view = finder.findRequiredView(source, R.id.tv_abc, "field 'tvAbc'");
    target.tvAbc = finder.castView(view, R.id.tv_abc, "field 'tvAbc'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_content_title_1, "field 'tvContentTitle1'");
    target.tvContentTitle1 = finder.castView(view, R.id.tv_content_title_1, "field 'tvContentTitle1'");
    view = finder.findRequiredView(source, R.id.tv_content_desc_1, "field 'tvContentDesc1'");
    target.tvContentDesc1 = finder.castView(view, R.id.tv_content_desc_1, "field 'tvContentDesc1'");
    view = finder.findRequiredView(source, R.id.ll_content_1, "field 'llContent1'");
    target.llContent1 = finder.castView(view, R.id.ll_content_1, "field 'llContent1'");
    view = finder.findRequiredView(source, R.id.tv_content_title_2, "field 'tvContentTitle2'");
    target.tvContentTitle2 = finder.castView(view, R.id.tv_content_title_2, "field 'tvContentTitle2'");
    view = finder.findRequiredView(source, R.id.tv_content_desc_2, "field 'tvContentDesc2'");
    target.tvContentDesc2 = finder.castView(view, R.id.tv_content_desc_2, "field 'tvContentDesc2'");
    view = finder.findRequiredView(source, R.id.ll_content_2, "field 'llContent2'");
    target.llContent2 = finder.castView(view, R.id.ll_content_2, "field 'llContent2'");
    view = finder.findRequiredView(source, R.id.tv_content_title_3, "field 'tvContentTitle3'");
    target.tvContentTitle3 = finder.castView(view, R.id.tv_content_title_3, "field 'tvContentTitle3'");
    view = finder.findRequiredView(source, R.id.tv_content_desc_3, "field 'tvContentDesc3'");
    target.tvContentDesc3 = finder.castView(view, R.id.tv_content_desc_3, "field 'tvContentDesc3'");
    view = finder.findRequiredView(source, R.id.ll_content_3, "field 'llContent3'");
    target.llContent3 = finder.castView(view, R.id.ll_content_3, "field 'llContent3'");
    view = finder.findRequiredView(source, R.id.ll_all_content, "field 'llAllContent'");
    target.llAllContent = finder.castView(view, R.id.ll_all_content, "field 'llAllContent'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_desc_1, "field 'tvDesc1'");
    target.tvDesc1 = finder.castView(view, R.id.tv_desc_1, "field 'tvDesc1'");
    view = finder.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_desc_2, "field 'tvDesc2'");
    target.tvDesc2 = finder.castView(view, R.id.tv_desc_2, "field 'tvDesc2'");
    view = finder.findRequiredView(source, R.id.tv_title_3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_title_3, "field 'tvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_desc_3, "field 'tvDesc3'");
    target.tvDesc3 = finder.castView(view, R.id.tv_desc_3, "field 'tvDesc3'");
    // llExpandContent is bound before llBuy here, although the holder declares them the other way
    // round; each lookup is independent, so the order does not matter.
    view = finder.findRequiredView(source, R.id.ll_expand_content, "field 'llExpandContent'");
    target.llExpandContent = finder.castView(view, R.id.ll_expand_content, "field 'llExpandContent'");
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    view = finder.findRequiredView(source, R.id.tv_look_1, "field 'tvLook_1'");
    target.tvLook_1 = finder.castView(view, R.id.tv_look_1, "field 'tvLook_1'");
    view = finder.findRequiredView(source, R.id.tv_look_2, "field 'tvLook_2'");
    target.tvLook_2 = finder.castView(view, R.id.tv_look_2, "field 'tvLook_2'");
    view = finder.findRequiredView(source, R.id.tv_look_3, "field 'tvLook_3'");
    target.tvLook_3 = finder.castView(view, R.id.tv_look_3, "field 'tvLook_3'");
    // ll_all is the row container that later gets the click listener; its underscore name is the
    // field name exactly as declared.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  /**
   * Drops each view reference set in bind, field for field, so the holder no longer points into
   * the row view. Any use of these fields after this call and before a new bind sees null.
   */
  @Override public void unbind(T target) {
    target.ivAva = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvPosi = null;
    target.llUser = null;
    target.tvAbc = null;
    target.ivBack = null;
    target.tvRank = null;
    target.tvContentTitle1 = null;
    target.tvContentDesc1 = null;
    target.llContent1 = null;
    target.tvContentTitle2 = null;
    target.tvContentDesc2 = null;
    target.llContent2 = null;
    target.tvContentTitle3 = null;
    target.tvContentDesc3 = null;
    target.llContent3 = null;
    target.llAllContent = null;
    target.tvBuy = null;
    target.tvTitle1 = null;
    target.tvDesc1 = null;
    target.tvTitle2 = null;
    target.tvDesc2 = null;
    target.tvTitle3 = null;
    target.tvDesc3 = null;
    target.llExpandContent = null;
    target.llBuy = null;
    target.tvLook_1 = null;
    target.tvLook_2 = null;
    target.tvLook_3 = null;
    target.ll_all = null;
  }
}
