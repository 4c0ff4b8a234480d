/*
 * Wires the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.cynezo.app.newservice.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class NewMyInfosFragment$$ViewBinder<T extends NewMyInfosFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given field label if the id is missing, so a layout
        // without either view breaks binding at once.
        target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.myinfos_lv, "field 'mListView'"), R.id.myinfos_lv, "field 'mListView'");
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.myinfos_rv, "field 'mRefreshLayout'"), R.id.myinfos_rv, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields is what lets the fragment's callbacks test mRefreshLayout for null
        // after the view is gone.
        target.mListView = null;
        target.mRefreshLayout = null;
    }
}
