/*
 * Fills a QuestionHolder's five view fields from its row layout and clears them on unbind. Besides
 * the four ids shared with the other section holders it binds ll_white, so the answers layout must
 * contain that id as well.
 */
package com.cynezo.app.other.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSearchAllAdapter$QuestionHolder$$ViewBinder<T extends NewSearchAllAdapter.QuestionHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Lookups run in field order; a missing id or a wrong view type stops bind at that field with
     * an error naming it, leaving the later fields unset.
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
        view = (View) finder.findRequiredView(source, R.id.ll_white, "field 'llWhite'");
        target.llWhite = (LinearLayout) finder.castView(view, R.id.ll_white, "field 'llWhite'");
    }

    /**
     * Clears all five fields, llWhite included.
     */
    @Override
    public void unbind(T target) {
        target.searchTitle = null;
        target.searchRl = null;
        target.searchUserRv = null;
        target.searchBottom = null;
        target.llWhite = null;
    }
}
