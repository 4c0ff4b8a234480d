/*
 * Assigns the six views of a RecycleDiscussActivity to its fields. bind looks up each id as a
 * required view, casts it to the field's type and stores it on the target. unbind sets all six
 * back to null. No click listeners are attached, since the activity takes its events through the
 * listeners it registers itself.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecycleDiscussActivity$$ViewBinder<T extends RecycleDiscussActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the layout lacks the id, and castView fails when the view
        // has another type. The quoted field name is what those errors report.
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbar = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbar'"), R.id.collapse_toolbar, "field 'collapsingToolbar'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to the view tree; nothing may use
        // them after this.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.mSwipeRefreshLayout = null;
    }
}
