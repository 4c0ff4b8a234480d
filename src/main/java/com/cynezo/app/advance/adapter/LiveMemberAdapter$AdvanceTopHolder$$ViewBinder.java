/*
 * Binds the four views of LiveMemberAdapter.AdvanceTopHolder by resource id and releases them.
 * Each field is found as a required view in source, then cast to the field's declared type. The
 * quoted field name goes into the message ButterKnife gives if a view is absent. unbind sets all
 * four fields back to null.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class LiveMemberAdapter$AdvanceTopHolder$$ViewBinder<T extends LiveMemberAdapter.AdvanceTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id before castView runs, so a layout lacking live_ava
    // stops binding at this first field.
    view = finder.findRequiredView(source, R.id.live_ava, "field 'liveAva'");
    target.liveAva = finder.castView(view, R.id.live_ava, "field 'liveAva'");
    view = finder.findRequiredView(source, R.id.live_status, "field 'liveStatus'");
    target.liveStatus = finder.castView(view, R.id.live_status, "field 'liveStatus'");
    view = finder.findRequiredView(source, R.id.live_compere, "field 'liveCompere'");
    target.liveCompere = finder.castView(view, R.id.live_compere, "field 'liveCompere'");
    view = finder.findRequiredView(source, R.id.live_name, "field 'liveName'");
    target.liveName = finder.castView(view, R.id.live_name, "field 'liveName'");
  }

  @Override public void unbind(T target) {
    target.liveAva = null;
    target.liveStatus = null;
    target.liveCompere = null;
    target.liveName = null;
  }
}
