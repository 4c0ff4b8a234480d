/*
 * Fills the two view fields of an AdvanceHeadHolderView from its item layout and clears them
 * again. bind must run before either field is read, and unbind nulls both so the holder no longer
 * keeps the views.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.ui.DiscussPastBottom;
import com.cynezo.app.advance.ui.DiscussPastHeadView;

public class NewDisucussPastAdapter$AdvanceHeadHolderView$$ViewBinder<T extends NewDisucussPastAdapter.AdvanceHeadHolderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView looks up the id inside source and uses the description string in the
        // error it reports when that id is absent; castView then converts the view to the field's
        // type.
        target.advanceHeadView = (DiscussPastHeadView) finder.castView((View) finder.findRequiredView(source, R.id.advance_header, "field 'advanceHeadView'"), R.id.advance_header, "field 'advanceHeadView'");
        target.advanceBottomView = (DiscussPastBottom) finder.castView((View) finder.findRequiredView(source, R.id.advance_bottom, "field 'advanceBottomView'"), R.id.advance_bottom, "field 'advanceBottomView'");
    }

    @Override
    public void unbind(T target) {
        target.advanceHeadView = null;
        target.advanceBottomView = null;
    }
}
