/*
 * Binds the lecture fragment's list and empty-state container to the inflated layout by id. The
 * finder reports an error if either view is missing.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchLectureFragment$$ViewBinder<T extends SchLectureFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
        target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
    }

    /**
     * Clears both references so the fragment no longer holds the views once its layout is
     * released.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.line_null = null;
    }
}
