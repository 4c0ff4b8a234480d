/*
 * Binds the views of OrgDetailActivity's layout to its seventeen fields and routes clicks on five
 * of those views to the activity's single onViewClicked handler. bind finds each id in the source,
 * casts it to the field's declared type and assigns it, and fails with the quoted field
 * description if an id is missing. unbind sets every one of those fields back to null.
 */
package com.cynezo.app.origanzition.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrgDetailActivity$$ViewBinder<T extends OrgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The header logo, back icon, search icon, add row and delete row share onViewClicked, which
    // tells them apart by view id. Each listener is debounced, so a quick second tap is dropped.
    view = finder.findRequiredView(source, R.id.iv_rl_logo, "field 'ivRlLogo' and method 'onViewClicked'");
    target.ivRlLogo = finder.castView(view, R.id.iv_rl_logo, "field 'ivRlLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view = finder.findRequiredView(source, R.id.tool_search, "field 'toolSearch' and method 'onViewClicked'");
    target.toolSearch = finder.castView(view, R.id.tool_search, "field 'toolSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The id tab_layout is bound to the field magicIndicator, so the cast is to MagicIndicator.
    // Changing the type of this view in the layout would make the cast fail at bind time.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.tab_layout, "field 'magicIndicator'");
    // The activity casts the toolbar's layout params to this layout's LayoutParams type, so
    // toolbar must stay a direct child of this view.
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    // Here and for swipe_container below, the field name differs from the id (mViewPager,
    // mSwipeRefreshLayout), so search by id when renaming either one.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_addperple, "field 'llAddperple' and method 'onViewClicked'");
    target.llAddperple = finder.castView(view, R.id.ll_addperple, "field 'llAddperple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottonsheet, "field 'llBottonsheet'");
    target.llBottonsheet = finder.castView(view, R.id.ll_bottonsheet, "field 'llBottonsheet'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears all seventeen fields; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvNum = null;
    target.ivRlLogo = null;
    target.rlHeader = null;
    target.toolBack = null;
    target.ivLogo = null;
    target.toolTitle = null;
    target.toolSearch = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.llAddperple = null;
    target.llDelete = null;
    target.llBottonsheet = null;
    target.mSwipeRefreshLayout = null;
  }
}
