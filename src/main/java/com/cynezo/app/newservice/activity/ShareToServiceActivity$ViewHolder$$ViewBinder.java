/*
 * Fills the eight view fields of the share popup's ViewHolder from the popup's content view, by
 * id. It adds no listeners; the activity's popup code attaches the click handlers after binding.
 * unbind sets the same eight fields back to null.
 */
package com.cynezo.app.newservice.activity;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ShareToServiceActivity$ViewHolder$$ViewBinder<T extends com.cynezo.app.newservice.activity.ShareToServiceActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so the popup layout must hold every one of these ids or binding
    // fails. The field name is passed so the error can name it.
    target.sharePopRv = finder.castView(finder.findRequiredView(source, R.id.share_pop_rv, "field 'sharePopRv'"), R.id.share_pop_rv, "field 'sharePopRv'");
    target.repostImg = finder.castView(finder.findRequiredView(source, R.id.repost_img, "field 'repostImg'"), R.id.repost_img, "field 'repostImg'");
    target.repostContent = finder.castView(finder.findRequiredView(source, R.id.repost_content, "field 'repostContent'"), R.id.repost_content, "field 'repostContent'");
    target.ideaContent = finder.castView(finder.findRequiredView(source, R.id.idea_content, "field 'ideaContent'"), R.id.idea_content, "field 'ideaContent'");
    target.btnCancel = finder.castView(finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
    target.btPost = finder.castView(finder.findRequiredView(source, R.id.bt_post, "field 'btPost'"), R.id.bt_post, "field 'btPost'");
    target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.ll_all = finder.castView(finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
  }

  @Override
  public void unbind(T target) {
    // Releases the held views, in the same order as bind.
    target.sharePopRv = null;
    target.repostImg = null;
    target.repostContent = null;
    target.ideaContent = null;
    target.btnCancel = null;
    target.btPost = null;
    target.ll_root = null;
    target.ll_all = null;
  }
}
