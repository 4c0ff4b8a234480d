/*
 * Fills a DiscussHolder's four view fields from its row layout and clears them again. bind looks
 * up each id in the source, casts the view to the field's type and stores it on the target; unbind
 * sets the same fields back to null.
 */
package com.cynezo.app.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSearchAllAdapter$DiscussHolder$$ViewBinder<T extends NewSearchAllAdapter.DiscussHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with an error naming the quoted field when an id is missing from the
     * source, and castView fails when the view has another type, so a layout without any of these
     * ids cannot be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_title, "field 'searchTitle'");
        target.searchTitle = (TextView) finder.castView(view, R.id.search_title, "field 'searchTitle'");
        view = (View) finder.findRequiredView(source, R.id.search_rl, "field 'searchRl'");
        target.searchRl = (RelativeLayout) finder.castView(view, R.id.search_rl, "field 'searchRl'");
        view = (View) finder.findRequiredView(source, R.id.search_user_rv, "field 'searchUserRv'");
        target.searchUserRv = (RecyclerView) finder.castView(view, R.id.search_user_rv, "field 'searchUserRv'");
        view = (View) finder.findRequiredView(source, R.id.search_bottom, "field 'searchBottom'");
        target.searchBottom = (RelativeLayout) finder.castView(view, R.id.search_bottom, "field 'searchBottom'");
    }

    @Override
    public void unbind(T target) {
        target.searchTitle = null;
        target.searchRl = null;
        target.searchUserRv = null;
        target.searchBottom = null;
    }
}
