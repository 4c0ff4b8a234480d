/*
 * Looks up the numbered title text and the background view of an AdvanceBottomHolder row by id and
 * assigns them to the holder; unbind clears both fields. Both lookups are required, so the content
 * layout must contain both ids.
 */
package com.cynezo.app.advance.adapter;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AdavanceBottomAdapter$AdvanceBottomHolder$$ViewBinder<T extends com.cynezo.app.advance.adapter.AdavanceBottomAdapter.AdvanceBottomHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.advanceBottomTitle = finder.castView(finder.findRequiredView(source, R.id.advance_bottom_title, "field 'advanceBottomTitle'"), R.id.advance_bottom_title, "field 'advanceBottomTitle'");
        target.view_white = finder.findRequiredView(source, R.id.view_white, "field 'view_white'");
    }

    @Override
    public void unbind(T target) {
        target.advanceBottomTitle = null;
        target.view_white = null;
    }
}
