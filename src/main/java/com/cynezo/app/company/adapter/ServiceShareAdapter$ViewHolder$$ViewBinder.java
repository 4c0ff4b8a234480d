/*
 * Connects the nine view fields of ServiceShareAdapter.ViewHolder to views in the inflated item
 * layout, and disconnects them again. bind looks up each id as a required view, so a missing id
 * fails the bind with a message naming the field, and then casts the view to the field's declared
 * type. unbind sets the same nine fields back to null so the holder no longer references its
 * views.
 */
package com.cynezo.app.company.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceShareAdapter$ViewHolder$$ViewBinder<T extends ServiceShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // source is the root view handed to ButterKnife.bind in the holder's constructor. Every
        // lookup searches under it.
        target.shareItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.share_item_title, "field 'shareItemTitle'"), R.id.share_item_title, "field 'shareItemTitle'");
        target.repostImg = finder.castView((View) finder.findRequiredView(source, R.id.repost_img, "field 'repostImg'"), R.id.repost_img, "field 'repostImg'");
        target.repostContent = finder.castView((View) finder.findRequiredView(source, R.id.repost_content, "field 'repostContent'"), R.id.repost_content, "field 'repostContent'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.companyFileShareTv = finder.castView((View) finder.findRequiredView(source, R.id.company_file_share_tv, "field 'companyFileShareTv'"), R.id.company_file_share_tv, "field 'companyFileShareTv'");
        target.companyBlue = finder.castView((View) finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'"), R.id.company_blue, "field 'companyBlue'");
        target.shareItemShareLl = finder.castView((View) finder.findRequiredView(source, R.id.share_item_share_ll, "field 'shareItemShareLl'"), R.id.share_item_share_ll, "field 'shareItemShareLl'");
        target.shareItemLl = finder.castView((View) finder.findRequiredView(source, R.id.share_item_ll, "field 'shareItemLl'"), R.id.share_item_ll, "field 'shareItemLl'");
        target.shareItemAll = finder.castView((View) finder.findRequiredView(source, R.id.share_item_all, "field 'shareItemAll'"), R.id.share_item_all, "field 'shareItemAll'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound. After this, any access to them
        // from the holder will hit null.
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
