/*
 * Wires the activity's layout views into the fields of a NewServiceDNActivity and routes taps on
 * its clickable views to that activity, using ButterKnife's ViewBinder contract. In bind, each
 * view is looked up by resource id in the given source, cast to the field's declared type and
 * stored on the target. Ten of the views also get a click listener, and every one of those
 * listeners calls the same target.onViewClicked method with the tapped view, so that method tells
 * them apart by id. unbind clears the same 34 fields so the activity stops holding its views, and
 * bind has to run again before those fields are used.
 */
package com.cynezo.app.newservice.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The type parameter lets the same binder serve NewServiceDNActivity or any subclass of it; the
 * fields it writes must be visible from this package, which is why the activity leaves them
 * package-private.
 */
public class NewServiceDNActivity$$ViewBinder<T extends NewServiceDNActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder abstracts where views come from, and source is the object it searches, here the bound
     * activity; one local view variable is reused for every lookup so each listener attaches to
     * the exact view just stored in its field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not accept a missing id: when the layout lacks it, binding fails
        // and the quoted description, such as field 'headerBg', names the broken field in the
        // error, so a layout edit that drops an id surfaces here rather than as a later null.
        view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
        target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // The description names both the field and the handler because this view feeds both; the
        // cast that follows uses the field-only text since only the field assignment can fail a
        // cast.
        view = finder.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
        target.headerBack = finder.castView(view, R.id.header_back, "field 'headerBack'");
        // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap on
        // back or share reaches onViewClicked once instead of opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The view handed back is the tapped one, whose id lets onViewClicked pick the
                // action; target is captured final so the listener reaches the same activity
                // instance.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_headerback, "field 'rlHeaderback'");
        target.rlHeaderback = finder.castView(view, R.id.rl_headerback, "field 'rlHeaderback'");
        view = finder.findRequiredView(source, R.id.headr_share, "field 'headrShare' and method 'onViewClicked'");
        target.headrShare = finder.castView(view, R.id.headr_share, "field 'headrShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_headershare, "field 'rlHeadershare'");
        target.rlHeadershare = finder.castView(view, R.id.rl_headershare, "field 'rlHeadershare'");
        view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch'");
        target.ivSwitch = finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
        target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
        view = finder.findRequiredView(source, R.id.header_num, "field 'headerNum'");
        target.headerNum = finder.castView(view, R.id.header_num, "field 'headerNum'");
        view = finder.findRequiredView(source, R.id.ll_all_user, "field 'llAllUser' and method 'onViewClicked'");
        target.llAllUser = finder.castView(view, R.id.ll_all_user, "field 'llAllUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The resource id and the field name differ here (recycler_horizontal goes to mRecycle);
        // the description text follows the field so error messages point at the Java side.
        view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'mRecycle'");
        target.mRecycle = finder.castView(view, R.id.recycler_horizontal, "field 'mRecycle'");
        view = finder.findRequiredView(source, R.id.liner_item, "field 'linerItem'");
        target.linerItem = finder.castView(view, R.id.liner_item, "field 'linerItem'");
        view = finder.findRequiredView(source, R.id.ll_switch, "field 'llSwitch'");
        target.llSwitch = finder.castView(view, R.id.ll_switch, "field 'llSwitch'");
        view = finder.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
        view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
        target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onViewClicked'");
        target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tool_share, "field 'toolShare' and method 'onViewClicked'");
        target.toolShare = finder.castView(view, R.id.tool_share, "field 'toolShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the views belong to the collapsing toolbar, tab strip, pager and refresh
        // container that onCreate configures right after binding, so none of these ids may be
        // removed from the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'");
        target.collapseToolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapseToolbar'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
        target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
        view = finder.findRequiredView(source, R.id.tv_service_title, "field 'tv_service_title'");
        target.tv_service_title = finder.castView(view, R.id.tv_service_title, "field 'tv_service_title'");
        view = finder.findRequiredView(source, R.id.com_logo, "field 'com_logo'");
        target.com_logo = finder.castView(view, R.id.com_logo, "field 'com_logo'");
        // Both the header apply-count label and its empty-state twin below share one handler, and
        // the activity's switch sends them to the same destination.
        view = finder.findRequiredView(source, R.id.tv_num_apply, "field 'tv_num_apply' and method 'onViewClicked'");
        target.tv_num_apply = finder.castView(view, R.id.tv_num_apply, "field 'tv_num_apply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
        target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
        view = finder.findRequiredView(source, R.id.cl_coordinator, "field 'cl_coordinator'");
        target.cl_coordinator = finder.castView(view, R.id.cl_coordinator, "field 'cl_coordinator'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
        view = finder.findRequiredView(source, R.id.tv_no_num, "field 'tv_no_num'");
        target.tv_no_num = finder.castView(view, R.id.tv_no_num, "field 'tv_no_num'");
        // The last click binding; together with the other nine it matches the id set declared in
        // the activity's @OnClick annotation, so adding a clickable id there needs a matching
        // block here.
        view = finder.findRequiredView(source, R.id.tv_num_apply_ampty, "field 'tv_num_apply_ampty' and method 'onViewClicked'");
        target.tv_num_apply_ampty = finder.castView(view, R.id.tv_num_apply_ampty, "field 'tv_num_apply_ampty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets every bound field back to null so the activity stops referencing its view tree;
     * listeners are left on the views themselves, so any use of these fields after this call
     * throws a NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
        target.headerBg = null;
        target.headerTitle = null;
        target.headerBack = null;
        target.rlHeaderback = null;
        target.headrShare = null;
        target.rlHeadershare = null;
        target.tvSwitch = null;
        target.ivSwitch = null;
        target.tvDetail = null;
        target.llType = null;
        target.headerNum = null;
        target.llAllUser = null;
        target.mRecycle = null;
        target.linerItem = null;
        target.llSwitch = null;
        target.headerView = null;
        target.toolBack = null;
        target.toolTitle = null;
        target.toolShare = null;
        target.toolbar = null;
        target.mTabLayout = null;
        target.collapseToolbar = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.mSwipeRefreshLayout = null;
        target.tv_service_type = null;
        target.tv_service_title = null;
        target.com_logo = null;
        target.tv_num_apply = null;
        target.ll_tab = null;
        target.cl_coordinator = null;
        target.ll_empty = null;
        target.tv_no_num = null;
        target.tv_num_apply_ampty = null;
    }
}
