/*
 * Looks up each view that ExhibitionActivity uses by its resource id, casts it to the type of the
 * matching field and stores it on the activity. For most clickable views it also attaches a
 * debouncing click listener that forwards the tap to the activity's single onViewClicked handler,
 * which then picks an action by view id. bind must run after the activity's layout is inflated,
 * since every lookup requires the id to be present. unbind clears the stored references, so code
 * that can run after it must check its fields for null.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The type parameter lets the same binder serve ExhibitionActivity or any subclass. The fields are
 * assigned directly, so they must stay non-private and visible from this package.
 */
public class ExhibitionActivity$$ViewBinder<T extends ExhibitionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run strictly top to bottom on the source the Finder searches. If one lookup fails, the
   * fields assigned before it stay set and all later fields stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to whatever view it holds at
    // that moment.
    View view;
    // findRequiredView throws when the id is not found in the source. The quoted description is
    // used only to build that error message.
    view = finder.findRequiredView(source, R.id.rl_resume_exhibition, "field 'rlResumeExhibition'");
    // castView casts to the field's declared type, here RelativeLayout, and throws with the field
    // description if the layout declares a different view class under this id.
    target.rlResumeExhibition = finder.castView(view, R.id.rl_resume_exhibition, "field 'rlResumeExhibition'");
    view = finder.findRequiredView(source, R.id.rl_common_exhibition, "field 'rlCommonExhibition'");
    target.rlCommonExhibition = finder.castView(view, R.id.rl_common_exhibition, "field 'rlCommonExhibition'");
    // The description names both a field and a method because this view gets a stored reference
    // and a click listener.
    view = finder.findRequiredView(source, R.id.rl_card_page, "field 'rlCardPage' and method 'onViewClicked'");
    target.rlCardPage = finder.castView(view, R.id.rl_card_page, "field 'rlCardPage'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one. A quick double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        // Every listener in bind forwards the clicked view as p0 to the same onViewClicked, which
        // switches on getId(). Giving a view a new behaviour means adding a case there, not a new
        // method here.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_number, "field 'tvWaitNumber' and method 'onViewClicked'");
    target.tvWaitNumber = finder.castView(view, R.id.tv_wait_number, "field 'tvWaitNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_img, "field 'ivTitleImg'");
    target.ivTitleImg = finder.castView(view, R.id.iv_title_img, "field 'ivTitleImg'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber' and method 'onViewClicked'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cardcase, "field 'ivCardcase' and method 'onViewClicked'");
    target.ivCardcase = finder.castView(view, R.id.iv_cardcase, "field 'ivCardcase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unread badge is only stored, never clickable; taps on the card views hide it from the
    // activity side.
    view = finder.findRequiredView(source, R.id.tv_unread_number, "field 'tvUnReadNumber'");
    target.tvUnReadNumber = finder.castView(view, R.id.tv_unread_number, "field 'tvUnReadNumber'");
    // The ad image is clickable, but the activity ignores the tap until its index data has loaded.
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo1, "field 'ivLogo1'");
    target.ivLogo1 = finder.castView(view, R.id.iv_logo1, "field 'ivLogo1'");
    view = finder.findRequiredView(source, R.id.iv_logo2, "field 'ivLogo2'");
    target.ivLogo2 = finder.castView(view, R.id.iv_logo2, "field 'ivLogo2'");
    view = finder.findRequiredView(source, R.id.iv_logo3, "field 'ivLogo3'");
    target.ivLogo3 = finder.castView(view, R.id.iv_logo3, "field 'ivLogo3'");
    view = finder.findRequiredView(source, R.id.view_all_user, "field 'viewAllUser' and method 'onViewClicked'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.viewAllUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_share, "field 'viewShare' and method 'onViewClicked'");
    // The share area is stored uncast like the one above; its tap starts the share flow.
    target.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.ll_meeting, "field 'llMeeting' and method 'onViewClicked'");
    target.llMeeting = finder.castView(view, R.id.ll_meeting, "field 'llMeeting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guest, "field 'llGuest' and method 'onViewClicked'");
    target.llGuest = finder.castView(view, R.id.ll_guest, "field 'llGuest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_introtitle, "field 'tvHeaderIntrotitle'");
    target.tvHeaderIntrotitle = finder.castView(view, R.id.tv_header_introtitle, "field 'tvHeaderIntrotitle'");
    view = finder.findRequiredView(source, R.id.rl_audio, "field 'rlAudio'");
    target.rlAudio = finder.castView(view, R.id.rl_audio, "field 'rlAudio'");
    view = finder.findRequiredView(source, R.id.im_header, "field 'imHeader'");
    target.imHeader = finder.castView(view, R.id.im_header, "field 'imHeader'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.head_hello, "field 'headHello' and method 'onViewClicked'");
    target.headHello = finder.castView(view, R.id.head_hello, "field 'headHello'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = finder.castView(view, R.id.head_back, "field 'headBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // The player field has a custom view type, so the layout must declare exactly that class under
    // this id or castView throws.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onViewClicked'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // tool_hello gets a listener even though onViewClicked has no case for it, so its taps
    // currently do nothing.
    view = finder.findRequiredView(source, R.id.tool_hello, "field 'toolHello' and method 'onViewClicked'");
    target.toolHello = finder.castView(view, R.id.tool_hello, "field 'toolHello'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // iv_classify gets the forwarding listener here, but onViewClicked has no case for it. Its
    // working action comes from the listener the activity sets in its own setup.
    view = finder.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onViewClicked'");
    target.ivClassify = finder.castView(view, R.id.iv_classify, "field 'ivClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stick_head, "field 'rlStickHead'");
    target.rlStickHead = finder.castView(view, R.id.rl_stick_head, "field 'rlStickHead'");
    // The id shc is bound to a field named container; the field name does not follow the id.
    view = finder.findRequiredView(source, R.id.shc, "field 'container'");
    target.container = finder.castView(view, R.id.shc, "field 'container'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    // The refresh layout is bound like any other view. Its enabled state is what the activity
    // later reads to decide whether the all-users tap is allowed.
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_resume, "field 'llResume' and method 'onViewClicked'");
    target.llResume = finder.castView(view, R.id.ll_resume, "field 'llResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unread_number_resume, "field 'tvUnreadNumberResume'");
    target.tvUnreadNumberResume = finder.castView(view, R.id.tv_unread_number_resume, "field 'tvUnreadNumberResume'");
    view = finder.findRequiredView(source, R.id.rl_past, "field 'rlPast' and method 'onViewClicked'");
    target.rlPast = finder.castView(view, R.id.rl_past, "field 'rlPast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_card_text gets only a click listener and no field, so unbind has nothing to clear for it.
    // onViewClicked treats it the same as iv_cardcase.
    view = finder.findRequiredView(source, R.id.tv_card_text, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each field that bind assigned back to null, releasing the activity's references to the
   * views. The click listeners stay attached to the views themselves. Any activity code that runs
   * later, such as an image callback, sees null fields.
   */
  @Override public void unbind(T target) {
    target.rlResumeExhibition = null;
    target.rlCommonExhibition = null;
    target.rlCardPage = null;
    target.tvWaitNumber = null;
    target.ivTitleImg = null;
    target.tvCardNumber = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.ivCardcase = null;
    target.tvUnReadNumber = null;
    target.ivAd = null;
    target.ivLogo1 = null;
    target.ivLogo2 = null;
    target.ivLogo3 = null;
    target.viewAllUser = null;
    target.viewShare = null;
    target.ivNext = null;
    target.llMeeting = null;
    target.llGuest = null;
    target.llComment = null;
    target.tvHeaderIntrotitle = null;
    target.rlAudio = null;
    target.imHeader = null;
    target.headTitle = null;
    target.headHello = null;
    target.headBack = null;
    target.rlTitle = null;
    // After this the player field is null, which is why the activity's pause and destroy paths
    // check it before use.
    target.videoplayer = null;
    target.headerView = null;
    target.toolTitle = null;
    target.toolHello = null;
    target.toolBack = null;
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
    target.llResume = null;
    target.tvUnreadNumberResume = null;
    target.rlPast = null;
  }
}
