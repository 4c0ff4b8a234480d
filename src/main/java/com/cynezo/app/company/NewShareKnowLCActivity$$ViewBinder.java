/*
 * Binds the share-scope screen's layout views to the activity's fields and sends their clicks to
 * it. bind looks up each id with findRequiredView, casts the result into the matching field, and
 * gives five of the views a DebouncingOnClickListener that forwards to target.onClick. unbind sets
 * the same ten fields back to null, so they can be used only between a bind and the next unbind.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewShareKnowLCActivity$$ViewBinder<T extends com.cynezo.app.company.NewShareKnowLCActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each clickable view, so the listener can be attached after the cast without
    // a second lookup.
    View view;
    view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
    target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
    // Clicks arrive through a debouncing listener, which drops a click that comes too soon after
    // another. Each one is passed to the single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression. No local is kept for
    // them.
    target.ivSureOpen = finder.castView(finder.findRequiredView(source, R.id.iv_sure_open, "field 'ivSureOpen'"), R.id.iv_sure_open, "field 'ivSureOpen'");
    view = finder.findRequiredView(source, R.id.share_com_open, "field 'shareComOpen' and method 'onClick'");
    target.shareComOpen = finder.castView(view, R.id.share_com_open, "field 'shareComOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar container, its placeholder text and the three checkmarks are bound without
    // listeners. Only the activity changes them.
    target.ivSureShare = finder.castView(finder.findRequiredView(source, R.id.iv_sure_share, "field 'ivSureShare'"), R.id.iv_sure_share, "field 'ivSureShare'");
    target.tvShare = finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
    target.rlSureContain = finder.castView(finder.findRequiredView(source, R.id.rl_sure_contain, "field 'rlSureContain'"), R.id.rl_sure_contain, "field 'rlSureContain'");
    view = finder.findRequiredView(source, R.id.share_com_little, "field 'shareComLittle' and method 'onClick'");
    target.shareComLittle = finder.castView(view, R.id.share_com_little, "field 'shareComLittle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSureSelf = finder.castView(finder.findRequiredView(source, R.id.iv_sure_self, "field 'ivSureSelf'"), R.id.iv_sure_self, "field 'ivSureSelf'");
    view = finder.findRequiredView(source, R.id.share_com_self, "field 'shareComSelf' and method 'onClick'");
    target.shareComSelf = finder.castView(view, R.id.share_com_self, "field 'shareComSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is the last clickable view. Its click starts the server request in the
    // activity.
    view = finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
    target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields bind filled. The listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.createDesBack = null;
    target.ivSureOpen = null;
    target.shareComOpen = null;
    target.ivSureShare = null;
    target.tvShare = null;
    target.rlSureContain = null;
    target.shareComLittle = null;
    target.ivSureSelf = null;
    target.shareComSelf = null;
    target.createLectureSave = null;
  }
}
