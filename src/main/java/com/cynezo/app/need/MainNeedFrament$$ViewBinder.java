/*
 * Attaches the list and swipe-refresh views of a MainNeedFrament layout to its fields, failing
 * when either id is missing. unbind nulls both fields so the fragment stops holding those views.
 */
package com.cynezo.app.need;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MainNeedFrament$$ViewBinder<T extends MainNeedFrament> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_need_lv, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.main_need_lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.main_need_rv, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.main_need_rv, "field 'mRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
        target.mRefreshLayout = null;
    }
}
