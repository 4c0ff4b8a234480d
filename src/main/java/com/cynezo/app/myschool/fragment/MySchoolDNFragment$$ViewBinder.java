/*
 * Binds the eleven annotated views of a MySchoolDNFragment from its inflated layout: two back
 * icons, toolbar and title, tab layout, collapsing toolbar, app bar, pager, swipe-refresh
 * container, header title and RecyclerView. Clicks on both back icons go to the fragment's
 * onViewClicked, which tells them apart by view id. unbind nulls the same eleven fields.
 */
package com.cynezo.app.myschool.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.ui.ActivityViewpager;

public class MySchoolDNFragment$$ViewBinder<T extends MySchoolDNFragment> implements ButterKnife.ViewBinder<T> {
    public MySchoolDNFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Views with a click handler are looked up into the shared local view first, so the same
        // lookup both fills the field and gets the listener.
        view = (View)finder.findRequiredView(source, R.id.tool_back, "field \'toolBack\' and method \'onViewClicked\'");
        target.toolBack = (ImageView)finder.castView(view, R.id.tool_back, "field \'toolBack\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without a handler are found and cast in one expression; castView fails with the
        // quoted description if the view at that id is not of the declared type.
        target.toolTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tool_title, "field \'toolTitle\'"), R.id.tool_title, "field \'toolTitle\'");
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
        target.mTabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tab_layout, "field \'mTabLayout\'"), R.id.tab_layout, "field \'mTabLayout\'");
        target.collapsingToolbar = (CollapsingToolbarLayout)finder.castView((View)finder.findRequiredView(source, R.id.collapse_toolbar, "field \'collapsingToolbar\'"), R.id.collapse_toolbar, "field \'collapsingToolbar\'");
        target.appBarLayout = (AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.appBarLayout, "field \'appBarLayout\'"), R.id.appBarLayout, "field \'appBarLayout\'");
        // The layout must declare ActivityViewpager, or a subclass of it, at view_pager, or the
        // cast fails.
        target.mViewPager = (ActivityViewpager)finder.castView((View)finder.findRequiredView(source, R.id.view_pager, "field \'mViewPager\'"), R.id.view_pager, "field \'mViewPager\'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_container, "field \'mSwipeRefreshLayout\'"), R.id.swipe_container, "field \'mSwipeRefreshLayout\'");
        // The local view is reused for the second clickable view; the first listener is already
        // attached, so overwriting it is harmless.
        view = (View)finder.findRequiredView(source, R.id.base_back, "field \'base_back\' and method \'onViewClicked\'");
        target.base_back = (ImageView)finder.castView(view, R.id.base_back, "field \'base_back\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.base_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.base_title, "field \'base_title\'"), R.id.base_title, "field \'base_title\'");
        target.mRecycle = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.sch_rv, "field \'mRecycle\'"), R.id.sch_rv, "field \'mRecycle\'");
    }

    /**
     * Once this runs, anything in the fragment that still touches these fields, such as the app
     * bar offset callback or the delayed runnable that stops the refresh spinner, would find them
     * null.
     */
    public void unbind(T target) {
        target.toolBack = null;
        target.toolTitle = null;
        target.toolbar = null;
        target.mTabLayout = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.mSwipeRefreshLayout = null;
        target.base_back = null;
        target.base_title = null;
        target.mRecycle = null;
    }
}
