/*
 * Binds the pager and the two counter text views of OrgPhotoPreviewActivity by id, with no click
 * handlers, and nulls all three in unbind.
 */
package com.cynezo.app.origanzition.activity;

import butterknife.ButterKnife;

import com.cynezo.app.R;

@SuppressWarnings("unchecked")
public class OrgPhotoPreviewActivity$$ViewBinder<T extends OrgPhotoPreviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout missing any of these ids fails at bind time.
        target.vp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
        target.currentTv = finder.castView(finder.findRequiredView(source, R.id.current_tv, "field 'currentTv'"), R.id.current_tv, "field 'currentTv'");
        target.allTv = finder.castView(finder.findRequiredView(source, R.id.all_tv, "field 'allTv'"), R.id.all_tv, "field 'allTv'");
    }

    @Override
    public void unbind(T target) {
        target.vp = null;
        target.currentTv = null;
        target.allTv = null;
    }
}
