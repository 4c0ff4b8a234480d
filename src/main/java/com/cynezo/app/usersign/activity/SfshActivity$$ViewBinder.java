/*
 * Links each view in the activity's layout to the matching field of SfshActivity, and connects
 * four clickable views to its single onViewClicked handler. bind runs once the layout exists. It
 * looks up each id from the source and casts the view to the field's type. unbind clears the same
 * fields so the activity no longer refers to the views. The string passed with each lookup names
 * the field, and for clickable views the method too; it appears in the error raised when a
 * required id is missing.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SfshActivity$$ViewBinder<T extends SfshActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here at bind time
   * rather than later with a null field. The reused local view carries each lookup into the cast
   * and listener that follow it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // finish, close_blue, jj_rl and tg_rl all forward to the same onViewClicked, which tells them
    // apart by view id. The debouncing listener ignores a further click that arrives before it
    // re-enables itself on the next main-thread pass, so a fast double tap on a review button
    // counts once.
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_web_top, "field 'rlWebTop'");
    target.rlWebTop = finder.castView(view, R.id.rl_web_top, "field 'rlWebTop'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    // gray_view is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.gray_view, "field 'gray_view'");
    target.gray_view = view;
    view = finder.findRequiredView(source, R.id.tab_ll, "field 'tab_ll'");
    target.tab_ll = finder.castView(view, R.id.tab_ll, "field 'tab_ll'");
    view = finder.findRequiredView(source, R.id.close_blue, "field 'closeBlue' and method 'onViewClicked'");
    target.closeBlue = finder.castView(view, R.id.close_blue, "field 'closeBlue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jj_rl, "field 'jjRl' and method 'onViewClicked'");
    target.jjRl = finder.castView(view, R.id.jj_rl, "field 'jjRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tg_rl, "field 'tgRl' and method 'onViewClicked'");
    target.tgRl = finder.castView(view, R.id.tg_rl, "field 'tgRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listeners are set from here to the end of bind. drawView fills these views with the
    // values of the selected record.
    view = finder.findRequiredView(source, R.id.civ, "field 'civ'");
    target.civ = finder.castView(view, R.id.civ, "field 'civ'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.dhh_tv, "field 'dhhTv'");
    target.dhhTv = finder.castView(view, R.id.dhh_tv, "field 'dhhTv'");
    view = finder.findRequiredView(source, R.id.gsorschool_tv1, "field 'gsorschoolTv1'");
    target.gsorschoolTv1 = finder.castView(view, R.id.gsorschool_tv1, "field 'gsorschoolTv1'");
    view = finder.findRequiredView(source, R.id.gsorschool_tv2, "field 'gsorschoolTv2'");
    target.gsorschoolTv2 = finder.castView(view, R.id.gsorschool_tv2, "field 'gsorschoolTv2'");
    view = finder.findRequiredView(source, R.id.zw_tv, "field 'zwTv'");
    target.zwTv = finder.castView(view, R.id.zw_tv, "field 'zwTv'");
    view = finder.findRequiredView(source, R.id.zw_ll, "field 'zwLl'");
    target.zwLl = finder.castView(view, R.id.zw_ll, "field 'zwLl'");
    view = finder.findRequiredView(source, R.id.hy_tv1, "field 'hyTv1'");
    target.hyTv1 = finder.castView(view, R.id.hy_tv1, "field 'hyTv1'");
    view = finder.findRequiredView(source, R.id.hy_tv2, "field 'hyTv2'");
    target.hyTv2 = finder.castView(view, R.id.hy_tv2, "field 'hyTv2'");
    view = finder.findRequiredView(source, R.id.jj_tv1, "field 'jjTv1'");
    target.jjTv1 = finder.castView(view, R.id.jj_tv1, "field 'jjTv1'");
    view = finder.findRequiredView(source, R.id.jj_tv2, "field 'jjTv2'");
    target.jjTv2 = finder.castView(view, R.id.jj_tv2, "field 'jjTv2'");
    view = finder.findRequiredView(source, R.id.zm_tv, "field 'zmTv'");
    target.zmTv = finder.castView(view, R.id.zm_tv, "field 'zmTv'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.bll, "field 'bll'");
    target.bll = finder.castView(view, R.id.bll, "field 'bll'");
    view = finder.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.nsv = finder.castView(view, R.id.nsv, "field 'nsv'");
    view = finder.findRequiredView(source, R.id.titletv, "field 'titletv'");
    target.titletv = finder.castView(view, R.id.titletv, "field 'titletv'");
  }

  /**
   * Nulls each of the 26 fields that bind set. The click listeners stay attached to the views
   * themselves, and the target must not use these fields again until bind runs.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.finish = null;
    target.rlWebTop = null;
    target.tablayout = null;
    target.vp = null;
    target.gray_view = null;
    target.tab_ll = null;
    target.closeBlue = null;
    target.jjRl = null;
    target.tgRl = null;
    target.civ = null;
    target.nameTv = null;
    target.dhhTv = null;
    target.gsorschoolTv1 = null;
    target.gsorschoolTv2 = null;
    target.zwTv = null;
    target.zwLl = null;
    target.hyTv1 = null;
    target.hyTv2 = null;
    target.jjTv1 = null;
    target.jjTv2 = null;
    target.zmTv = null;
    target.rv = null;
    target.bll = null;
    target.nsv = null;
    target.titletv = null;
  }
}
