/*
 * Fills the eight view fields of a SchoolShareAdapter.ViewHolder from an inflated share row when
 * bind runs, and sets the same fields back to null when unbind runs, so the holder drops its view
 * references.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchoolShareAdapter$ViewHolder$$ViewBinder<T extends SchoolShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup goes through findRequiredView, so a row layout missing any of these ids fails at
     * bind time instead of leaving a null field. castView then narrows the View to the field's
     * declared type. The quoted field name is used only in the error text.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
            target.shareItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.share_item_title, "field 'shareItemTitle'"), R.id.share_item_title, "field 'shareItemTitle'");
            target.repostImg = finder.castView((View) finder.findRequiredView(source, R.id.repost_img, "field 'repostImg'"), R.id.repost_img, "field 'repostImg'");
            target.Ava = finder.castView((View) finder.findRequiredView(source, R.id.ava, "field 'Ava'"), R.id.ava, "field 'Ava'");
            target.repostContent = finder.castView((View) finder.findRequiredView(source, R.id.repost_content, "field 'repostContent'"), R.id.repost_content, "field 'repostContent'");
            target.Name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'Name'"), R.id.name, "field 'Name'");
            target.Zw = finder.castView((View) finder.findRequiredView(source, R.id.zw, "field 'Zw'"), R.id.zw, "field 'Zw'");
            target.Time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'Time'"), R.id.time, "field 'Time'");
            target.shareItemLl = finder.castView((View) finder.findRequiredView(source, R.id.share_item_ll, "field 'shareItemLl'"), R.id.share_item_ll, "field 'shareItemLl'");
    }

    /**
     * Clears only the holder's references and leaves the views untouched; any later use of these
     * fields needs another bind first.
     */
    @Override
    public void unbind(T target) {
            target.shareItemTitle = null;
            target.repostImg = null;
            target.Ava = null;
            target.repostContent = null;
            target.Name = null;
            target.Zw = null;
            target.Time = null;
            target.shareItemLl = null;
    }
}
