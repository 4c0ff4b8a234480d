/*
 * Binds the views of an ExhibitionNoVideoActivity layout into the activity's fields and wires its
 * taps. bind looks up each view by id in the source, casts it into the matching field, and for the
 * clickable ones attaches a listener that forwards the tapped view to onViewClicked. unbind later
 * clears every field that bind filled, so the two methods must list the same fields. The target
 * type is generic so the same binder also serves subclasses of the activity.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Implements ButterKnife's ViewBinder contract: ButterKnife calls bind with a Finder and the
 * source to search, and calls unbind with the same target when the views are released.
 */
public class ExhibitionNoVideoActivity$$ViewBinder<T extends ExhibitionNoVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener below attaches to the view found
    // just before it, not to an earlier one.
    View view;
    view = finder.findRequiredView(source, R.id.rl_past, "field 'rlPast' and method 'onViewClicked'");
    target.rlPast = finder.castView(view, R.id.rl_past, "field 'rlPast'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked can choose its action by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, like this title image, are only stored for the activity to
    // fill in later; taps on them are not routed anywhere.
    view = finder.findRequiredView(source, R.id.iv_title_img, "field 'ivTitleImg'");
    target.ivTitleImg = finder.castView(view, R.id.iv_title_img, "field 'ivTitleImg'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card_page, "field 'rlCardPage' and method 'onViewClicked'");
    target.rlCardPage = finder.castView(view, R.id.rl_card_page, "field 'rlCardPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_number, "field 'tvWaitNumber'");
    target.tvWaitNumber = finder.castView(view, R.id.tv_wait_number, "field 'tvWaitNumber'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber' and method 'onViewClicked'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card-case icon and the unread badge are stored only; the activity hides the badge itself
    // when a card-related view is tapped.
    view = finder.findRequiredView(source, R.id.iv_cardcase, "field 'ivCardcase'");
    target.ivCardcase = finder.castView(view, R.id.iv_cardcase, "field 'ivCardcase'");
    view = finder.findRequiredView(source, R.id.tv_unread_number, "field 'tvUnReadNumber'");
    target.tvUnReadNumber = finder.castView(view, R.id.tv_unread_number, "field 'tvUnReadNumber'");
    view = finder.findRequiredView(source, R.id.ll_all_user, "field 'llAllUser' and method 'onViewClicked'");
    target.llAllUser = finder.castView(view, R.id.ll_all_user, "field 'llAllUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_header, "field 'imHeader'");
    target.imHeader = finder.castView(view, R.id.im_header, "field 'imHeader'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.head_hello, "field 'headHello' and method 'onViewClicked'");
    target.headHello = finder.castView(view, R.id.head_hello, "field 'headHello'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = finder.castView(view, R.id.head_back, "field 'headBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This run of title bar and scrolling containers is bound for layout control only; the
    // activity attaches its own listeners to some of them, such as the app bar and the swipe
    // layout.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_stick_title, "field 'tvStickTitle'");
    target.tvStickTitle = finder.castView(view, R.id.tv_stick_title, "field 'tvStickTitle'");
    view = finder.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onViewClicked'");
    target.ivClassify = finder.castView(view, R.id.iv_classify, "field 'ivClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stick_head, "field 'rlStickHead'");
    target.rlStickHead = finder.castView(view, R.id.rl_stick_head, "field 'rlStickHead'");
    // The layout id shc fills the field named container, so a layout change must keep this id on
    // the sticky head container view.
    view = finder.findRequiredView(source, R.id.shc, "field 'container'");
    target.container = finder.castView(view, R.id.shc, "field 'container'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views. The click listeners stay
    // attached to the views themselves, and any access to these fields after unbind throws a
    // NullPointerException.
    target.rlPast = null;
    target.ivAd = null;
    target.ivTitleImg = null;
    target.ivShare = null;
    target.rlCardPage = null;
    target.tvWaitNumber = null;
    target.tvCardNumber = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.ivCardcase = null;
    target.tvUnReadNumber = null;
    target.llAllUser = null;
    target.imHeader = null;
    target.headTitle = null;
    target.headHello = null;
    target.headBack = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.mRecyclerView = null;
    target.tvStickTitle = null;
    target.ivClassify = null;
    target.rlStickHead = null;
    target.container = null;
    target.coordinatorLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
