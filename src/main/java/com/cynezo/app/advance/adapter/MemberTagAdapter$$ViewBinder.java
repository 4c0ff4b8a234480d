/*
 * Looks up each of the eight annotated views of a MemberTagAdapter by resource id in the given
 * source and stores it, cast to the field's type, on the target, and unbind clears the same eight
 * fields to null. bind must run before the adapter touches any of these fields. findRequiredView
 * throws when an id is missing from the source, with the quoted field name in the message.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MemberTagAdapter$$ViewBinder<T extends com.cynezo.app.advance.adapter.MemberTagAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the item view that getView has just inflated, so each call overwrites the
   * previous item's references on the same adapter object.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_ava, "field 'liveAva'");
    target.liveAva = finder.castView(view, R.id.live_ava, "field 'liveAva'");
    view = finder.findRequiredView(source, R.id.live_status, "field 'liveStatus'");
    target.liveStatus = finder.castView(view, R.id.live_status, "field 'liveStatus'");
    view = finder.findRequiredView(source, R.id.live_compere, "field 'liveCompere'");
    target.liveCompere = finder.castView(view, R.id.live_compere, "field 'liveCompere'");
    view = finder.findRequiredView(source, R.id.live_name, "field 'liveName'");
    target.liveName = finder.castView(view, R.id.live_name, "field 'liveName'");
    view = finder.findRequiredView(source, R.id.live_shadow, "field 'liveShadow'");
    target.liveShadow = finder.castView(view, R.id.live_shadow, "field 'liveShadow'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tv_title, "field 'tvtitle'");
    view = finder.findRequiredView(source, R.id.iv_ani, "field 'ivAni'");
    target.ivAni = finder.castView(view, R.id.iv_ani, "field 'ivAni'");
    view = finder.findRequiredView(source, R.id.live_speaking, "field 'liveSpeaking'");
    target.liveSpeaking = finder.castView(view, R.id.live_speaking, "field 'liveSpeaking'");
  }

  /**
   * Drops every view reference so the adapter no longer holds inflated views.
   */
  @Override public void unbind(T target) {
    target.liveAva = null;
    target.liveStatus = null;
    target.liveCompere = null;
    target.liveName = null;
    target.liveShadow = null;
    target.tvtitle = null;
    target.ivAni = null;
    target.liveSpeaking = null;
  }
}
