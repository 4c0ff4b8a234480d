/*
 * Attaches the activity's layout views to its fields and routes taps on six of those views to one
 * handler, then releases all of them again. bind runs once per inflated layout: it looks up each
 * id in the source, casts the result to the field's declared type and stores it on the target. For
 * the tappable views it also installs a debounced listener that calls onViewClicked. unbind
 * reverses this by nulling every field that bind filled, so the target stops holding views after
 * teardown.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.usersign.ui.SlidingUpPanelLayout;

/**
 * The type parameter lets the same binder fill any subclass of the activity, because it only
 * touches fields and methods declared on ShiTiShuomingStudentActivity, which are package-visible
 * here.
 */
public class ShiTiShuomingStudentActivity$$ViewBinder<T extends ShiTiShuomingStudentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches (the activity or its root view). Every lookup uses
   * findRequiredView, so any id absent from the inflated layout stops binding with the given
   * description instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view feeds the toolBack
    // field and also the click handler. If the lookup fails, the message tells which binding
    // needed it.
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled.
    // This keeps a double tap from starting the same result screen twice. Each tappable view gets
    // its own listener, but all of them call the same onViewClicked and let it branch on the view
    // id.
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
    // From here on, views that have no click handler are looked up and cast in one expression.
    // castView checks the view against the field's type, so a layout that puts a different widget
    // type under this id fails here.
    target.ivVideomarkLogo = finder.castView(finder.findRequiredView(source, R.id.iv_videomark_logo, "field 'ivVideomarkLogo'"), R.id.iv_videomark_logo, "field 'ivVideomarkLogo'");
    target.rlTool = finder.castView(finder.findRequiredView(source, R.id.rl_tool, "field 'rlTool'"), R.id.rl_tool, "field 'rlTool'");
    target.stslTv = finder.castView(finder.findRequiredView(source, R.id.stsl_tv, "field 'stslTv'"), R.id.stsl_tv, "field 'stslTv'");
    target.rlDraw = finder.castView(finder.findRequiredView(source, R.id.rl_draw, "field 'rlDraw'"), R.id.rl_draw, "field 'rlDraw'");
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.dragView = finder.castView(finder.findRequiredView(source, R.id.dragView, "field 'dragView'"), R.id.dragView, "field 'dragView'");
    target.slidingLayout = finder.castView(finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'"), R.id.sliding_layout, "field 'slidingLayout'");
    target.ivFailed = finder.castView(finder.findRequiredView(source, R.id.iv_failed, "field 'ivFailed'"), R.id.iv_failed, "field 'ivFailed'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.manfenjige_tv = finder.castView(finder.findRequiredView(source, R.id.manfenjige_tv, "field 'manfenjige_tv'"), R.id.manfenjige_tv, "field 'manfenjige_tv'");
    target.cssj_tv = finder.castView(finder.findRequiredView(source, R.id.cssj_tv, "field 'cssj_tv'"), R.id.cssj_tv, "field 'cssj_tv'");
    target.jrcpIv = finder.castView(finder.findRequiredView(source, R.id.jrcp_iv, "field 'jrcpIv'"), R.id.jrcp_iv, "field 'jrcpIv'");
    target.tipTv = finder.castView(finder.findRequiredView(source, R.id.tip_tv, "field 'tipTv'"), R.id.tip_tv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.yicicepingjilu_rl, "field 'yicicepingjiluRl' and method 'onViewClicked'");
    target.yicicepingjiluRl = finder.castView(view, R.id.yicicepingjilu_rl, "field 'yicicepingjiluRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.holderiv = finder.castView(finder.findRequiredView(source, R.id.holderiv, "field 'holderiv'"), R.id.holderiv, "field 'holderiv'");
    target.zxxxTv = finder.castView(finder.findRequiredView(source, R.id.zxxx_tv, "field 'zxxxTv'"), R.id.zxxx_tv, "field 'zxxxTv'");
    target.zxxxrl = finder.castView(finder.findRequiredView(source, R.id.zxxxrl, "field 'zxxxrl'"), R.id.zxxxrl, "field 'zxxxrl'");
    target.jrcpZxxxIv = finder.castView(finder.findRequiredView(source, R.id.jrcp_zxxx_iv, "field 'jrcpZxxxIv'"), R.id.jrcp_zxxx_iv, "field 'jrcpZxxxIv'");
    target.yiciLl = finder.castView(finder.findRequiredView(source, R.id.yici_ll, "field 'yiciLl'"), R.id.yici_ll, "field 'yiciLl'");
    view = finder.findRequiredView(source, R.id.liangci_rl1, "field 'liangciRl1' and method 'onViewClicked'");
    target.liangciRl1 = finder.castView(view, R.id.liangci_rl1, "field 'liangciRl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liangci_rl2, "field 'liangciRl2' and method 'onViewClicked'");
    target.liangciRl2 = finder.castView(view, R.id.liangci_rl2, "field 'liangciRl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liangciLl = finder.castView(finder.findRequiredView(source, R.id.liangci_ll, "field 'liangciLl'"), R.id.liangci_ll, "field 'liangciLl'");
    target.yiciliangciLl = finder.castView(finder.findRequiredView(source, R.id.yiciliangci_ll, "field 'yiciliangciLl'"), R.id.yiciliangci_ll, "field 'yiciliangciLl'");
    target.yq_ll = finder.castView(finder.findRequiredView(source, R.id.yq_ll, "field 'yq_ll'"), R.id.yq_ll, "field 'yq_ll'");
    target.cs_tip_tv = finder.castView(finder.findRequiredView(source, R.id.cs_tip_tv, "field 'cs_tip_tv'"), R.id.cs_tip_tv, "field 'cs_tip_tv'");
    target.jrcp_iv_ll = finder.castView(finder.findRequiredView(source, R.id.jrcp_iv_ll, "field 'jrcp_iv_ll'"), R.id.jrcp_iv_ll, "field 'jrcp_iv_ll'");
    target.tg_ll = finder.castView(finder.findRequiredView(source, R.id.tg_ll, "field 'tg_ll'"), R.id.tg_ll, "field 'tg_ll'");
    target.score_tv_rv = finder.castView(finder.findRequiredView(source, R.id.score_tv_rv, "field 'score_tv_rv'"), R.id.score_tv_rv, "field 'score_tv_rv'");
    target.score_tv = finder.castView(finder.findRequiredView(source, R.id.score_tv, "field 'score_tv'"), R.id.score_tv, "field 'score_tv'");
    target.clude_rl = finder.castView(finder.findRequiredView(source, R.id.clude_rl, "field 'clude_rl'"), R.id.clude_rl, "field 'clude_rl'");
    target.iv_pass = finder.castView(finder.findRequiredView(source, R.id.iv_pass, "field 'iv_pass'"), R.id.iv_pass, "field 'iv_pass'");
    target.iv_bg = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'"), R.id.iv_bg, "field 'iv_bg'");
    // The id is item, but the field is frameLayout. The handler uses taps on it to retry the first
    // load while netSuccess is still false.
    view = finder.findRequiredView(source, R.id.item, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = finder.castView(view, R.id.item, "field 'frameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity no longer references
   * views after unbinding. Click listeners stay attached to the views themselves and are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.toolBack = null;
    target.toolTitle = null;
    target.ivVideomarkLogo = null;
    target.rlTool = null;
    target.stslTv = null;
    target.rlDraw = null;
    target.list = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.ivFailed = null;
    target.title = null;
    target.manfenjige_tv = null;
    target.cssj_tv = null;
    target.jrcpIv = null;
    target.tipTv = null;
    target.yicicepingjiluRl = null;
    target.holderiv = null;
    target.zxxxTv = null;
    target.zxxxrl = null;
    target.jrcpZxxxIv = null;
    target.yiciLl = null;
    target.liangciRl1 = null;
    target.liangciRl2 = null;
    target.liangciLl = null;
    target.yiciliangciLl = null;
    target.yq_ll = null;
    target.cs_tip_tv = null;
    target.jrcp_iv_ll = null;
    target.tg_ll = null;
    target.score_tv_rv = null;
    target.score_tv = null;
    target.clude_rl = null;
    target.iv_pass = null;
    target.iv_bg = null;
    target.frameLayout = null;
  }
}
