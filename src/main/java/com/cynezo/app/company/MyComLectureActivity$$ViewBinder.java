/*
 * Connects the lecture screen's layout views to fields of the activity. bind looks up each view in
 * source by resource id, casts it to the field's type and stores it. For the back button and the
 * floating logo it also attaches a listener that forwards taps to the activity's onClick. unbind
 * clears the same nine fields so the activity stops holding the views. bind has to run after the
 * layout is inflated and before any field is read.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyComLectureActivity$$ViewBinder<T extends MyComLectureActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click handler; the quoted text names what is
        // missing if ButterKnife reports an absent view.
        view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
        target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
        // The debouncing listener suppresses rapid repeat taps, so a double tap on back calls
        // onClick once rather than finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.bill_float_logo, "field 'billFloatLogo' and method 'onClick'");
        target.billFloatLogo = finder.castView(view, R.id.bill_float_logo, "field 'billFloatLogo'");
        // Same forwarding as for the back button; onClick tells the two sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.billFloat = finder.castView(finder.findRequiredView(source, R.id.bill_float, "field 'billFloat'"), R.id.bill_float, "field 'billFloat'");
        target.billFloatLl = finder.castView(finder.findRequiredView(source, R.id.bill_float_ll, "field 'billFloatLl'"), R.id.bill_float_ll, "field 'billFloatLl'");
        target.mainContent = finder.castView(finder.findRequiredView(source, R.id.main_content, "field 'mainContent'"), R.id.main_content, "field 'mainContent'");
    }

    /**
     * Clears every field set in bind, including both click targets, leaving the activity with no
     * references into the old view hierarchy.
     */
    @Override public void unbind(T target) {
        target.toolBack = null;
        target.toolbar = null;
        target.mTabLayout = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.billFloatLogo = null;
        target.billFloat = null;
        target.billFloatLl = null;
        target.mainContent = null;
    }
}
