/*
 * Binds MyQuestionFragment's RecyclerView and refresh layout by casting each required view to its
 * field type. unbind nulls both fields, which is what the fragment's null checks on mRefreshLayout
 * detect after the view is torn down.
 */
package com.cynezo.app.newclassrooms;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class MyQuestionFragment$$ViewBinder<T extends MyQuestionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_discuss_lv, "field 'mListView'");
        target.mListView = (RecyclerView) finder.castView(view, R.id.my_discuss_lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.my_discuss_rv, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView(view, R.id.my_discuss_rv,
                "field 'mRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
        target.mRefreshLayout = null;
    }
}
