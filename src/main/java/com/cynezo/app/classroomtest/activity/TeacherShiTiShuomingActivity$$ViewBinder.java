/*
 * Binds the activity's view fields and its back-button click. bind looks up each view by resource
 * id in the source, casts it to the field's declared type and stores it on the target. It also
 * attaches a debounced listener on the back button that calls target.onViewClicked(). unbind sets
 * the same nineteen fields back to null, so it should only run after bind and once the views are
 * no longer used.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.usersign.ui.SlidingUpPanelLayout;

/**
 * T is bounded by TeacherShiTiShuomingActivity so the binder can write that class's
 * package-private view fields directly.
 */
public class TeacherShiTiShuomingActivity$$ViewBinder<T extends TeacherShiTiShuomingActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Runs once per binding, and each of the nineteen lookups must succeed. The third argument of
   * every finder call only names the field or method for the error message raised when a lookup or
   * cast fails.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The back button is found on its own because it is needed twice: once for the field cast and
    // once for the click listener.
    View view = (View)finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    // The cast is checked against the field type, so a layout that declares tool_back as another
    // widget fails here rather than later at a field access.
    target.toolBack = ((ImageView)finder.castView(view, R.id.tool_back, "field 'toolBack'"));
    // ButterKnife's debouncing listener drops further clicks until the first one has been handled
    // on the main thread, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // Delegates to the activity's @OnClick method, which finishes the screen.
        target.onViewClicked();
      }
    });
    // The remaining fields each use the same find-then-cast expression with no listener; a missing
    // id or wrong widget type stops binding at that line.
    target.toolTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'"));
    target.ivVideomarkLogo = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_videomark_logo, "field 'ivVideomarkLogo'"), R.id.iv_videomark_logo, "field 'ivVideomarkLogo'"));
    target.stslTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.stsl_tv, "field 'stslTv'"), R.id.stsl_tv, "field 'stslTv'"));
    target.list = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'"));
    target.slidingLayout = ((SlidingUpPanelLayout)finder.castView((View)finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'"), R.id.sliding_layout, "field 'slidingLayout'"));
    target.ivFailed = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_failed, "field 'ivFailed'"), R.id.iv_failed, "field 'ivFailed'"));
    target.jrcpZxxxIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.jrcp_zxxx_iv, "field 'jrcpZxxxIv'"), R.id.jrcp_zxxx_iv, "field 'jrcpZxxxIv'"));
    target.title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
    target.manfenjige_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.manfenjige_tv, "field 'manfenjige_tv'"), R.id.manfenjige_tv, "field 'manfenjige_tv'"));
    target.cssj_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.cssj_tv, "field 'cssj_tv'"), R.id.cssj_tv, "field 'cssj_tv'"));
    target.action_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.action_tv, "field 'action_tv'"), R.id.action_tv, "field 'action_tv'"));
    target.action_iv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.action_iv, "field 'action_iv'"), R.id.action_iv, "field 'action_iv'"));
    target.action_ll = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.action_ll, "field 'action_ll'"), R.id.action_ll, "field 'action_ll'"));
    target.clude_rl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.clude_rl, "field 'clude_rl'"), R.id.clude_rl, "field 'clude_rl'"));
    target.scoreTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'"), R.id.score_tv, "field 'scoreTv'"));
    target.scoreTvRv = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.score_tv_rv, "field 'scoreTvRv'"), R.id.score_tv_rv, "field 'scoreTvRv'"));
    target.csTipTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.cs_tip_tv, "field 'csTipTv'"), R.id.cs_tip_tv, "field 'csTipTv'"));
    target.rlDraw = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_draw, "field 'rlDraw'"), R.id.rl_draw, "field 'rlDraw'"));
  }

  /**
   * Clears exactly the fields assigned in bind. The click listener stays on the button view, which
   * is released with the view tree.
   */
  @Override
  public void unbind(T target)
  {
    target.toolBack = null;
    target.toolTitle = null;
    target.ivVideomarkLogo = null;
    target.stslTv = null;
    target.list = null;
    target.slidingLayout = null;
    target.ivFailed = null;
    target.jrcpZxxxIv = null;
    target.title = null;
    target.manfenjige_tv = null;
    target.cssj_tv = null;
    target.action_tv = null;
    target.action_iv = null;
    target.action_ll = null;
    target.clude_rl = null;
    target.scoreTv = null;
    target.scoreTvRv = null;
    target.csTipTv = null;
    target.rlDraw = null;
  }
}
