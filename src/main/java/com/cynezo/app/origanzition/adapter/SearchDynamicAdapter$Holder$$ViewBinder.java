/*
 * Connects each view field of SearchDynamicAdapter.Holder to its view in the row layout, and
 * clears those fields again. bind looks up each id through the ButterKnife Finder on the given
 * source and casts the result to the field's type. unbind sets the same twenty fields back to
 * null. Holder's constructor calls ButterKnife.bind, which reaches this binder, so each field
 * assigned here needs a matching id in the inflated row.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * T is bounded by Holder so this binder can write Holder's package-private fields directly. For
 * that access the class must stay in Holder's package.
 */
public class SearchDynamicAdapter$Holder$$ViewBinder<T extends SearchDynamicAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. The description string names the field, so that
    // when findRequiredView finds no view with the id, its failure points at that field.
    View view;
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv'");
    // castView turns the found View into the field's declared type. If the layout puts a different
    // view type under this id, the binding fails at this step instead of later.
    target.avatarIv = finder.castView(view, R.id.avatar_iv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.org_title, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.org_title, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.org_title2, "field 'orgTitle2'");
    target.orgTitle2 = finder.castView(view, R.id.org_title2, "field 'orgTitle2'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.lookall_tv, "field 'lookallTv'");
    target.lookallTv = finder.castView(view, R.id.lookall_tv, "field 'lookallTv'");
    view = finder.findRequiredView(source, R.id.share_title_iv, "field 'shareTitleIv'");
    target.shareTitleIv = finder.castView(view, R.id.share_title_iv, "field 'shareTitleIv'");
    view = finder.findRequiredView(source, R.id.share_title_tv, "field 'shareTitleTv'");
    target.shareTitleTv = finder.castView(view, R.id.share_title_tv, "field 'shareTitleTv'");
    // This id has no underscore, unlike the others, so the layout must use exactly photoRv for the
    // lookup to succeed.
    view = finder.findRequiredView(source, R.id.photoRv, "field 'photoRv'");
    target.photoRv = finder.castView(view, R.id.photoRv, "field 'photoRv'");
    view = finder.findRequiredView(source, R.id.comment_iv, "field 'commentIv'");
    target.commentIv = finder.castView(view, R.id.comment_iv, "field 'commentIv'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.comment_tv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.praise, "field 'praise'");
    target.praise = finder.castView(view, R.id.praise, "field 'praise'");
    view = finder.findRequiredView(source, R.id.praise_tv, "field 'praiseTv'");
    target.praiseTv = finder.castView(view, R.id.praise_tv, "field 'praiseTv'");
    view = finder.findRequiredView(source, R.id.org_operate_iv, "field 'orgOperateIv'");
    target.orgOperateIv = finder.castView(view, R.id.org_operate_iv, "field 'orgOperateIv'");
    view = finder.findRequiredView(source, R.id.share_ll, "field 'shareLl'");
    target.shareLl = finder.castView(view, R.id.share_ll, "field 'shareLl'");
    // item_ll, layout_record_rl, tv_len and praiserl keep their field names as written, and the
    // description strings match them.
    view = finder.findRequiredView(source, R.id.item_ll, "field 'item_ll'");
    target.item_ll = finder.castView(view, R.id.item_ll, "field 'item_ll'");
    view = finder.findRequiredView(source, R.id.layout_record_rl, "field 'layout_record_rl'");
    target.layout_record_rl = finder.castView(view, R.id.layout_record_rl, "field 'layout_record_rl'");
    view = finder.findRequiredView(source, R.id.tv_len, "field 'tv_len'");
    target.tv_len = finder.castView(view, R.id.tv_len, "field 'tv_len'");
    view = finder.findRequiredView(source, R.id.praiserl, "field 'praiserl'");
    target.praiserl = finder.castView(view, R.id.praiserl, "field 'praiserl'");
  }

  /**
   * unbind drops every view reference that bind set, so the holder no longer keeps the row's
   * views. It assigns the same twenty fields in the same order as bind.
   */
  @Override
  public void unbind(T target) {
    target.avatarIv = null;
    target.nicknameTv = null;
    target.timeTv = null;
    target.orgTitle = null;
    target.orgTitle2 = null;
    target.titleTv = null;
    target.lookallTv = null;
    target.shareTitleIv = null;
    target.shareTitleTv = null;
    target.photoRv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.praise = null;
    target.praiseTv = null;
    target.orgOperateIv = null;
    target.shareLl = null;
    target.item_ll = null;
    target.layout_record_rl = null;
    target.tv_len = null;
    target.praiserl = null;
  }
}
