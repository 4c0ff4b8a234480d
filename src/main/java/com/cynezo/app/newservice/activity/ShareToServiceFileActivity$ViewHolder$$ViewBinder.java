/*
 * Fills the popup ViewHolder's eight fields from the inflated popup content view and clears them
 * again in unbind. The holder's constructor calls ButterKnife.bind, which uses this binder.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ShareToServiceFileActivity$ViewHolder$$ViewBinder<T extends ShareToServiceFileActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so the popup layout must contain all eight IDs, or binding
        // fails with an error that includes the field description.
        target.sharePopRv = finder.castView((View )finder.findRequiredView(source, R.id.share_pop_rv, "field 'sharePopRv'"), R.id.share_pop_rv, "field 'sharePopRv'");
        target.repostImg = finder.castView((View )finder.findRequiredView(source, R.id.repost_img, "field 'repostImg'"), R.id.repost_img, "field 'repostImg'");
        target.repostContent = finder.castView((View )finder.findRequiredView(source, R.id.repost_content, "field 'repostContent'"), R.id.repost_content, "field 'repostContent'");
        target.ideaContent = finder.castView((View )finder.findRequiredView(source, R.id.idea_content, "field 'ideaContent'"), R.id.idea_content, "field 'ideaContent'");
        target.btnCancel = finder.castView((View )finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
        target.btPost = finder.castView((View )finder.findRequiredView(source, R.id.bt_post, "field 'btPost'"), R.id.bt_post, "field 'btPost'");
        // The ll_root and ll_all fields keep the underscore names of their IDs, unlike the
        // camel-case fields above.
        target.ll_root = finder.castView((View )finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        target.ll_all = finder.castView((View )finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
    }

    @Override
    public void unbind(T target) {
        // The popup's click listeners capture the holder, so its fields are null only once unbind
        // runs.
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
