/*
 * Connects the service screen's layout views to fields of the activity: tab strip, pager, toolbar,
 * collapsing toolbar, app bar and swipe-refresh container. bind finds each required view in source
 * by id, casts it to the field's type and stores it, with no click handlers. unbind sets the same
 * six fields back to null.
 */
package com.cynezo.app.company;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyServiceActivity$$ViewBinder<T extends MyServiceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The appBarLayout field is bound to an id also named appBarLayout, unlike the snake_case ids
     * used elsewhere.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbar'"), R.id.collapse_toolbar, "field 'collapsingToolbar'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    }

    /**
     * Mirrors bind field for field, so none of the bound views stays referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.mTabLayout = null;
        target.mViewPager = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.mSwipeRefreshLayout = null;
    }
}
