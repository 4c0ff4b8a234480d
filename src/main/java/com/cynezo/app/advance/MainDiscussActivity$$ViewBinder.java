/*
 * Binds MainDiscussActivity's header, toolbar, tab and pager views to its fields, and sends clicks
 * on six of them to the activity's single onClick. bind looks up each id in the source, casts it
 * to the field's type and assigns it. Views that take clicks get a debouncing listener that calls
 * back into the target. unbind nulls all thirteen fields, so a view-based field is usable only
 * between a bind and the next unbind.
 */
package com.cynezo.app.advance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Holds no state of its own; every reference it sets lives on the target activity, which is why T
 * is bounded to MainDiscussActivity.
 */
public class MainDiscussActivity$$ViewBinder<T extends com.cynezo.app.advance.MainDiscussActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the id is missing from
        // the layout, so each bound id must exist in the inflated content.
        target.headerBg = finder.castView((View) finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'"), R.id.header_bg, "field 'headerBg'");
        // One local is reused for each clickable view so its click listener can be attached after
        // the field is assigned.
        View view;
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle' and method 'onClick'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.header_num, "field 'headerNum' and method 'onClick'");
        target.headerNum = finder.castView(view, R.id.header_num, "field 'headerNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onClick'");
        target.headerBack = finder.castView(view, R.id.header_back, "field 'headerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // headerView is bound without a listener because it is not among the ids in the activity's
        // @OnClick list.
        target.headerView = finder.castView((View) finder.findRequiredView(source, R.id.headerView, "field 'headerView'"), R.id.headerView, "field 'headerView'");
        view = (View) finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
        target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onClick'");
        target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The collapsing toolbar, app bar, tab layout and pager are also bound without listeners;
        // the activity drives them directly.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.collapseToolbar = finder.castView((View) finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'"), R.id.collapse_toolbar, "field 'collapseToolbar'");
        target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.rl_headerback, "field 'rl_headerback' and method 'onClick'");
        target.rl_headerback = finder.castView(view, R.id.rl_headerback, "field 'rl_headerback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the same thirteen fields bind set, dropping the activity's references to the view
     * tree.
     */
    @Override
    public void unbind(T target) {
        target.headerBg = null;
        target.headerTitle = null;
        target.headerNum = null;
        target.headerBack = null;
        target.headerView = null;
        target.toolBack = null;
        target.toolTitle = null;
        target.toolbar = null;
        target.mTabLayout = null;
        target.collapseToolbar = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.rl_headerback = null;
    }
}
