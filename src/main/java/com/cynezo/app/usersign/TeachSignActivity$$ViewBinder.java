/*
 * Binds each view of the teacher sign-in layout to its field on TeachSignActivity, attaches the
 * activity's click handler, and later clears those fields again. bind looks up every id through
 * the ButterKnife Finder against source, casts the view to the field's declared type and stores it
 * on target. For the ids that onViewClicked handles, bind also installs a
 * DebouncingOnClickListener that forwards the clicked view. unbind nulls the same fields, so bind
 * must run before any activity code reads them.
 */
package com.cynezo.app.usersign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The binder is typed to TeachSignActivity so it can write the activity's package-private view
 * fields from this same package.
 */
public class TeachSignActivity$$ViewBinder<T extends com.cynezo.app.usersign.TeachSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id bound here is mandatory; the description names both the field and the handler it
    // serves.
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, which is ImageView here.
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // The debouncing listener drops rapid repeat clicks and passes the view on to onViewClicked,
    // which then dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view = finder.findRequiredView(source, R.id.tool_share, "field 'toolShare' and method 'onViewClicked'");
    target.toolShare = finder.castView(view, R.id.tool_share, "field 'toolShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_head becomes the horizontal class strip that the activity fills from mNavList.
    view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
    target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_pic, "field 'ivMainPic'");
    target.ivMainPic = finder.castView(view, R.id.iv_main_pic, "field 'ivMainPic'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.list is cast to RecyclerView, which is the declared type of mListView.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    // The sliding panel, drawer and navigation view bound here are the containers that initView
    // configures before any data arrives.
    view = finder.findRequiredView(source, R.id.dragView, "field 'dragView'");
    target.dragView = finder.castView(view, R.id.dragView, "field 'dragView'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.sliding_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.nav_view, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // viewBottom is declared as a plain View, so the found view is stored without a cast.
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'll_scan'");
    target.ll_scan = finder.castView(view, R.id.ll_scan, "field 'll_scan'");
    // view_point_left and view_point_right are also stored uncast as View, but they still receive
    // the click handler.
    view = finder.findRequiredView(source, R.id.view_point_left, "field 'viewPointLeft' and method 'onViewClicked'");
    target.viewPointLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_left and rl_right rows act as the signed and unsigned tabs in onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_point_right, "field 'viewPointRight' and method 'onViewClicked'");
    target.viewPointRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab labels, date labels and the three totals below are only read by the activity, so no
    // listener is attached to them.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_allnum, "field 'tvAllnum'");
    target.tvAllnum = finder.castView(view, R.id.tv_allnum, "field 'tvAllnum'");
    view = finder.findRequiredView(source, R.id.tv_signum, "field 'tvSignum'");
    target.tvSignum = finder.castView(view, R.id.tv_signum, "field 'tvSignum'");
    view = finder.findRequiredView(source, R.id.tv_eatnum, "field 'tvEatnum'");
    target.tvEatnum = finder.castView(view, R.id.tv_eatnum, "field 'tvEatnum'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    target.ll_tool = finder.castView(view, R.id.ll_tool, "field 'll_tool'");
    // The null_* and ll_null views make up the empty-state block, which the activity shows when
    // the class list is empty.
    view = finder.findRequiredView(source, R.id.null_back, "field 'nullBack' and method 'onViewClicked'");
    target.nullBack = finder.castView(view, R.id.null_back, "field 'nullBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.null_title, "field 'nullTitle'");
    target.nullTitle = finder.castView(view, R.id.null_title, "field 'nullTitle'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull' and method 'onViewClicked'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_null_time, "field 'tvNullTime'");
    target.tvNullTime = finder.castView(view, R.id.tv_null_time, "field 'tvNullTime'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull' and method 'onViewClicked'");
    target.llNull = finder.castView(view, R.id.ll_null, "field 'llNull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sign_content is the block the activity hides whenever it shows the empty state, and shows
    // again otherwise.
    view = finder.findRequiredView(source, R.id.ll_sign_content, "field 'llSignContent'");
    target.llSignContent = finder.castView(view, R.id.ll_sign_content, "field 'llSignContent'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops referencing
   * the views; after this, any activity code reading them gets null.
   */
  @Override
  public void unbind(T target) {
    target.toolBack = null;
    target.toolTitle = null;
    target.toolShare = null;
    target.rvHead = null;
    target.ivOpen = null;
    target.ivMainPic = null;
    target.tvShow = null;
    target.mListView = null;
    target.dragView = null;
    target.mLayout = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.viewBottom = null;
    target.ll_bottom = null;
    target.ivArrow = null;
    target.ll_all = null;
    target.ll_scan = null;
    target.viewPointLeft = null;
    target.rlLeft = null;
    target.viewPointRight = null;
    target.rlRight = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_time = null;
    target.tvCurrentTime = null;
    target.tvAllnum = null;
    target.tvSignum = null;
    target.tvEatnum = null;
    target.swipeLayout = null;
    target.ll_tool = null;
    target.nullBack = null;
    target.nullTitle = null;
    target.ivNull = null;
    target.tvNullTime = null;
    target.llNull = null;
    target.llSignContent = null;
  }
}
