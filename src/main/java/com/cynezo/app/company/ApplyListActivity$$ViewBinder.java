/*
 * Connects ApplyListActivity's annotated fields to views found in its layout and routes three of
 * those views to its onClick handler. bind looks up each id, casts the view to the field's type
 * and stores it on the target, and unbind clears the same fields afterwards. The two methods must
 * stay in step: a field added to one needs its matching line in the other.
 */
package com.cynezo.app.company;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyListActivity$$ViewBinder<T extends ApplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // text names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
        // The one lookup serves both the field assignment and the click listener that follows.
        target.toolBack = (ImageView) finder.castView(view, R.id.tool_back, "field 'toolBack'");
        // Debouncing collapses a burst of rapid taps so onClick is not run several times for what
        // is one press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        // The floating logo gets the same lookup, cast and listener pattern as the back button.
        view = (View) finder.findRequiredView(source, R.id.bill_float_logo, "field 'billFloatLogo' and method 'onClick'");
        target.billFloatLogo = (ImageView) finder.castView(view, R.id.bill_float_logo, "field 'billFloatLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.billFloat = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bill_float, "field 'billFloat'"), R.id.bill_float, "field 'billFloat'");
        target.billFloatLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bill_float_ll, "field 'billFloatLl'"), R.id.bill_float_ll, "field 'billFloatLl'");
        target.mainContent = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_content, "field 'mainContent'"), R.id.main_content, "field 'mainContent'");
        // tv_phone is the third click source; its taps start the call-dialog path in the activity.
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
        target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolBack = null;
        target.toolbar = null;
        target.mTabLayout = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.billFloatLogo = null;
        target.billFloat = null;
        target.billFloatLl = null;
        target.mainContent = null;
        target.tv_phone = null;
    }
}
