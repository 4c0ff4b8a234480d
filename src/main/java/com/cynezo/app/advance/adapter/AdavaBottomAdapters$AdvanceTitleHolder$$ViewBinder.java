/*
 * Looks up the title and description text views of an AdvanceTitleHolder by id and stores them on
 * the holder, failing if either is missing from the header layout. unbind sets both back to null
 * so the holder stops referencing them.
 */
package com.cynezo.app.advance.adapter;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AdavaBottomAdapters$AdvanceTitleHolder$$ViewBinder<T extends com.cynezo.app.advance.adapter.AdavaBottomAdapters.AdvanceTitleHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.advanceBottomTitle = finder.castView(finder.findRequiredView(source, R.id.advance_bottom_title, "field 'advanceBottomTitle'"), R.id.advance_bottom_title, "field 'advanceBottomTitle'");
        target.advanceBottomDesc = finder.castView(finder.findRequiredView(source, R.id.advance_bottom_desc, "field 'advanceBottomDesc'"), R.id.advance_bottom_desc, "field 'advanceBottomDesc'");
    }

    @Override
    public void unbind(T target) {
        target.advanceBottomTitle = null;
        target.advanceBottomDesc = null;
    }
}
