/*
 * Binds the header holder's single text view to search_title and nulls it on unbind; bind fails
 * with an error naming searchTitle if the header layout lacks that id.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSearchAllAdapter$SearchTitle$$ViewBinder<T extends NewSearchAllAdapter.SearchTitle>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_title, "field 'searchTitle'");
        target.searchTitle = (TextView) finder.castView(view, R.id.search_title, "field 'searchTitle'");
    }

    @Override
    public void unbind(T target) {
        target.searchTitle = null;
    }
}
