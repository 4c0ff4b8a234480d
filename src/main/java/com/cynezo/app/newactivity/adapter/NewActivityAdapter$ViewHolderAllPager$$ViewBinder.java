/*
 * Connects a ViewHolderAllPager to its combined row. bind finds each of the twenty views by id in
 * the source, casts it to its field's type and assigns it. For five of them, the CIO entry and the
 * four section headers, it also installs a click listener that calls the holder's matching handler
 * method. unbind nulls the twenty fields and leaves the click listeners in place. The holder's
 * constructor sets logos and layout managers on these fields, so bind has to run first.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewActivityAdapter$ViewHolderAllPager$$ViewBinder<T extends NewActivityAdapter.ViewHolderAllPager> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids, or a view of a
   * different type than the field, stops bind with an exception naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo_cio, "field 'ivLogoCio'");
    target.ivLogoCio = finder.castView(view, R.id.iv_logo_cio, "field 'ivLogoCio'");
    view = finder.findRequiredView(source, R.id.activity_title_cio, "field 'activityTitleCio'");
    target.activityTitleCio = finder.castView(view, R.id.activity_title_cio, "field 'activityTitleCio'");
    // This description names both the field and the handler method because the same view also
    // receives a click listener just below.
    view = finder.findRequiredView(source, R.id.activity_cio_run, "field 'activityCioRun' and method 'onActivityCioRunClicked'");
    target.activityCioRun = finder.castView(view, R.id.activity_cio_run, "field 'activityCioRun'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        // The listener captures target, which is why the parameter is final, and forwards to the
        // handler with no arguments; the clicked view p0 is not used.
        target.onActivityCioRunClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_cio, "field 'viewpagerCio'");
    target.viewpagerCio = finder.castView(view, R.id.viewpager_cio, "field 'viewpagerCio'");
    view = finder.findRequiredView(source, R.id.iv_logo_group, "field 'ivLogoGroup'");
    target.ivLogoGroup = finder.castView(view, R.id.iv_logo_group, "field 'ivLogoGroup'");
    view = finder.findRequiredView(source, R.id.iv_logo_group_wtig, "field 'ivLogoGroupWtig'");
    target.ivLogoGroupWtig = finder.castView(view, R.id.iv_logo_group_wtig, "field 'ivLogoGroupWtig'");
    // The field activityRvGroupWtlg is bound from id activity_rv_group_wtig; the field and id are
    // spelled differently, so renaming either one means editing this line and the holder's @Bind
    // to match.
    view = finder.findRequiredView(source, R.id.activity_rv_group_wtig, "field 'activityRvGroupWtlg'");
    target.activityRvGroupWtlg = finder.castView(view, R.id.activity_rv_group_wtig, "field 'activityRvGroupWtlg'");
    view = finder.findRequiredView(source, R.id.activity_title_group_wtig, "field 'activity_title_group_wtig'");
    target.activity_title_group_wtig = finder.castView(view, R.id.activity_title_group_wtig, "field 'activity_title_group_wtig'");
    // Same field-plus-listener pattern as the CIO entry, here calling onActivityWtigClicked on
    // each accepted click.
    view = finder.findRequiredView(source, R.id.activity_rl_grouo_wtig, "field 'activity_rl_grouoWtig' and method 'onActivityWtigClicked'");
    target.activity_rl_grouoWtig = finder.castView(view, R.id.activity_rl_grouo_wtig, "field 'activity_rl_grouoWtig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onActivityWtigClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_title_group, "field 'activityTitleGroup'");
    target.activityTitleGroup = finder.castView(view, R.id.activity_title_group, "field 'activityTitleGroup'");
    // Group header: stores the field and forwards accepted clicks to onActivityRlGrouoClicked.
    view = finder.findRequiredView(source, R.id.activity_rl_grouo, "field 'activityRlGrouo' and method 'onActivityRlGrouoClicked'");
    target.activityRlGrouo = finder.castView(view, R.id.activity_rl_grouo, "field 'activityRlGrouo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onActivityRlGrouoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_rv_group, "field 'activityRvGroup'");
    target.activityRvGroup = finder.castView(view, R.id.activity_rv_group, "field 'activityRvGroup'");
    view = finder.findRequiredView(source, R.id.iv_logo_brand, "field 'ivLogoBrand'");
    target.ivLogoBrand = finder.castView(view, R.id.iv_logo_brand, "field 'ivLogoBrand'");
    view = finder.findRequiredView(source, R.id.activity_title_brand, "field 'activityTitleBrand'");
    target.activityTitleBrand = finder.castView(view, R.id.activity_title_brand, "field 'activityTitleBrand'");
    // Brand header, wired to onActivityRlBrandClicked.
    view = finder.findRequiredView(source, R.id.activity_rl_brand, "field 'activityRlBrand' and method 'onActivityRlBrandClicked'");
    target.activityRlBrand = finder.castView(view, R.id.activity_rl_brand, "field 'activityRlBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onActivityRlBrandClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_brand, "field 'viewpagerBrand'");
    target.viewpagerBrand = finder.castView(view, R.id.viewpager_brand, "field 'viewpagerBrand'");
    view = finder.findRequiredView(source, R.id.iv_logo_nice, "field 'ivLogoNice'");
    target.ivLogoNice = finder.castView(view, R.id.iv_logo_nice, "field 'ivLogoNice'");
    view = finder.findRequiredView(source, R.id.activity_title_nice, "field 'activityTitleNice'");
    target.activityTitleNice = finder.castView(view, R.id.activity_title_nice, "field 'activityTitleNice'");
    // Nice header, wired to onActivityRlNiceClicked; this is the last listener bind installs.
    view = finder.findRequiredView(source, R.id.activity_rl_nice, "field 'activityRlNice' and method 'onActivityRlNiceClicked'");
    target.activityRlNice = finder.castView(view, R.id.activity_rl_nice, "field 'activityRlNice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onActivityRlNiceClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_nice, "field 'viewpagerNice'");
    target.viewpagerNice = finder.castView(view, R.id.viewpager_nice, "field 'viewpagerNice'");
  }

  /**
   * Sets the fields back to null in the order bind filled them; the views keep their click
   * listeners.
   */
  @Override public void unbind(T target) {
    target.ivLogoCio = null;
    target.activityTitleCio = null;
    target.activityCioRun = null;
    target.viewpagerCio = null;
    target.ivLogoGroup = null;
    target.ivLogoGroupWtig = null;
    target.activityRvGroupWtlg = null;
    target.activity_title_group_wtig = null;
    target.activity_rl_grouoWtig = null;
    target.activityTitleGroup = null;
    target.activityRlGrouo = null;
    target.activityRvGroup = null;
    target.ivLogoBrand = null;
    target.activityTitleBrand = null;
    target.activityRlBrand = null;
    target.viewpagerBrand = null;
    target.ivLogoNice = null;
    target.activityTitleNice = null;
    target.activityRlNice = null;
    target.viewpagerNice = null;
  }
}
