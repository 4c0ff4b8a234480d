/*
 * Binds the discussion fragment's list view by id, with the finder reporting an error if it is
 * missing. unbind clears the reference so the fragment no longer holds that view.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchoolInterDisFragment$$ViewBinder<T extends SchoolInterDisFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
    }
}
