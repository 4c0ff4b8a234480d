/*
 * Connects MyOrgDNActivity to its layout. bind looks up each listed view id in the source, casts
 * it to the field's declared type and stores it on the target. For the clickable ids it also
 * installs a click listener that forwards to target.onViewClicked, whose switch on the view id
 * chooses the action. unbind clears the same fields again. bind has to run before the activity
 * touches any of these fields, which onCreate ensures by calling ButterKnife.bind(this) right
 * after setContentView; after unbind every field is null.
 */
package com.cynezo.app.origanzition.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.newui.ui.ScrollViewpager;

/**
 * T is bounded by MyOrgDNActivity so the binder can write the activity's package-private view
 * fields directly. That access works only because this class sits in the same package as the
 * activity, so a view field renamed or retyped there has to be changed here as well.
 */
public class MyOrgDNActivity$$ViewBinder<T extends MyOrgDNActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder hides where views come from; for an activity the source is the activity itself.
     * Each lookup passes a description string that only feeds the error raised when the id is
     * missing from the layout or the view has another type. Every id below must therefore exist in
     * activity_service_viewpager_org.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Views without a click action are fetched and cast in one expression; headerTitle and
        // toolTitle both receive the organisation title later in initData.
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // One local view variable is reused for every clickable id, so each listener goes on
        // exactly the view that was just stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_ll_logo, "field 'ivLlLogo' and method 'onViewClicked'");
        target.ivLlLogo = (ImageView) finder.castView(view, R.id.iv_ll_logo, "field 'ivLlLogo'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its shared
        // re-enable step has run on the main thread. A fast double tap on any of these views, such
        // as a back arrow that calls finish(), therefore triggers the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener forwards to the same onViewClicked, and which branch runs depends
                // only on clicked.getId(). Adding a clickable id means a new block here and a new
                // case in that switch.
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
        target.headerBack = (ImageView) finder.castView(view, R.id.header_back, "field 'headerBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_headerback, "field 'rlHeaderback' and method 'onViewClicked'");
        target.rlHeaderback = (RelativeLayout) finder.castView(view, R.id.rl_headerback, "field 'rlHeaderback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_headershare, "field 'rlHeadershare' and method 'onViewClicked'");
        target.rlHeadershare = (RelativeLayout) finder.castView(view, R.id.rl_headershare, "field 'rlHeadershare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // headerView gets no listener; only ids that also appear in the activity's @OnClick list
        // are wired to onViewClicked.
        target.headerView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.headerView, "field 'headerView'"), R.id.headerView, "field 'headerView'");
        view = (View) finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
        target.toolBack = (ImageView) finder.castView(view, R.id.tool_back, "field 'toolBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'");
        view = (View) finder.findRequiredView(source, R.id.tool_search, "field 'toolSearch' and method 'onViewClicked'");
        target.toolSearch = (ImageView) finder.castView(view, R.id.tool_search, "field 'toolSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The toolbar, collapsing layout and app bar are used by onOffsetChanged, which resizes
        // the toolbar and fades it as the bar collapses.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapseToolbar = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'"), R.id.collapse_toolbar, "field 'collapseToolbar'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        // mViewPager must be the ScrollViewpager type declared in the activity; castView fails if
        // the layout's view_pager element is some other class.
        target.mViewPager = (ScrollViewpager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.ll_addperple, "field 'llAddperple' and method 'onViewClicked'");
        target.llAddperple = (LinearLayout) finder.castView(view, R.id.ll_addperple, "field 'llAddperple'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = (LinearLayout) finder.castView(view, R.id.ll_delete, "field 'llDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBottonsheet = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottonsheet, "field 'llBottonsheet'"), R.id.ll_bottonsheet, "field 'llBottonsheet'");
        view = (View) finder.findRequiredView(source, R.id.ll_members, "field 'llMembers' and method 'onViewClicked'");
        target.llMembers = (LinearLayout) finder.castView(view, R.id.ll_members, "field 'llMembers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'onViewClicked'");
        target.llDynamic = (LinearLayout) finder.castView(view, R.id.ll_dynamic, "field 'llDynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mSwipeRefreshLayout drives onRefresh and is enabled only while the app bar is fully
        // expanded.
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'");
        target.llTab = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'"), R.id.ll_tab, "field 'llTab'");
        target.tvTabTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_title, "field 'tvTabTitle'"), R.id.tv_tab_title, "field 'tvTabTitle'");
        target.tvTabTitle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_title2, "field 'tvTabTitle2'"), R.id.tv_tab_title2, "field 'tvTabTitle2'");
        target.tvTabNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_num, "field 'tvTabNum'"), R.id.tv_tab_num, "field 'tvTabNum'");
        target.tvTabNum2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_num2, "field 'tvTabNum2'"), R.id.tv_tab_num2, "field 'tvTabNum2'");
        view = (View) finder.findRequiredView(source, R.id.adddynamic_ll, "field 'adddynamicLl' and method 'onViewClicked'");
        target.adddynamicLl = (LinearLayout) finder.castView(view, R.id.adddynamic_ll, "field 'adddynamicLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.addfile_ll, "field 'addfileLl' and method 'onViewClicked'");
        target.addfileLl = (LinearLayout) finder.castView(view, R.id.addfile_ll, "field 'addfileLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.addquestion_ll, "field 'addquestionLl' and method 'onViewClicked'");
        target.addquestionLl = (LinearLayout) finder.castView(view, R.id.addquestion_ll, "field 'addquestionLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llAddItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem'"), R.id.ll_add_item, "field 'llAddItem'");
        // Fields typed as plain View skip castView because findRequiredView already returns a
        // View. These three strips are the tab underlines that onPageSelected recolours.
        target.viewDyna = (View) finder.findRequiredView(source, R.id.view_dyna, "field 'viewDyna'");
        target.viewMember = (View) finder.findRequiredView(source, R.id.view_member, "field 'viewMember'");
        target.tvTabTitle0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_title0, "field 'tvTabTitle0'"), R.id.tv_tab_title0, "field 'tvTabTitle0'");
        target.viewMember0 = (View) finder.findRequiredView(source, R.id.view_member0, "field 'viewMember0'");
        view = (View) finder.findRequiredView(source, R.id.ll_members0, "field 'llMembers0' and method 'onViewClicked'");
        target.llMembers0 = (LinearLayout) finder.castView(view, R.id.ll_members0, "field 'llMembers0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.sqjr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sqjr, "field 'sqjr'"), R.id.sqjr, "field 'sqjr'");
        // llAddperple0 is stored but gets no listener, while ll_bottonsheet0 below is clickable.
        // The activity handles that click by opening the join dialog or showing the 已申请 toast.
        target.llAddperple0 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_addperple0, "field 'llAddperple0'"), R.id.ll_addperple0, "field 'llAddperple0'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottonsheet0, "field 'llBottonsheet0' and method 'onViewClicked'");
        target.llBottonsheet0 = (LinearLayout) finder.castView(view, R.id.ll_bottonsheet0, "field 'llBottonsheet0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // jiahao_iv is the last binding; successlistener hides it once a join request has gone
        // through.
        target.jiahao_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.jiahao_iv, "field 'jiahao_iv'"), R.id.jiahao_iv, "field 'jiahao_iv'");
    }

    /**
     * unbind only nulls the fields, in the same order bind set them; the click listeners stay on
     * the views themselves. Activity code that runs after unbind must not use these fields.
     */
    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.ivLlLogo = null;
        target.headerBack = null;
        target.rlHeaderback = null;
        target.rlHeadershare = null;
        target.headerView = null;
        target.toolBack = null;
        target.ivLogo = null;
        target.toolTitle = null;
        target.toolSearch = null;
        target.toolbar = null;
        target.collapseToolbar = null;
        target.appBarLayout = null;
        target.mViewPager = null;
        target.llAddperple = null;
        target.llDelete = null;
        target.llBottonsheet = null;
        target.llMembers = null;
        target.llDynamic = null;
        target.mSwipeRefreshLayout = null;
        target.llTab = null;
        target.tvTabTitle = null;
        target.tvTabTitle2 = null;
        target.tvTabNum = null;
        target.tvTabNum2 = null;
        target.adddynamicLl = null;
        target.addfileLl = null;
        target.addquestionLl = null;
        target.llAddItem = null;
        target.viewDyna = null;
        target.viewMember = null;
        target.tvTabTitle0 = null;
        target.viewMember0 = null;
        target.llMembers0 = null;
        target.sqjr = null;
        target.llAddperple0 = null;
        target.llBottonsheet0 = null;
        target.jiahao_iv = null;
    }
}
