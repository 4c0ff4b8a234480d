/*
 * Wires TransmitFileActivity's layout views into its fields: bind looks up each required view by
 * id, casts it into the matching field on the target, and gives three of them debounced click
 * listeners that all forward to the same onViewClicked method, while unbind clears the fields
 * again. The quoted descriptions are only used to word the error raised when a view is missing or
 * has the wrong type.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class TransmitFileActivity$$ViewBinder<T extends TransmitFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every id listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.idea_content, "field 'ideaContent'");
    target.ideaContent = finder.castView(view, R.id.idea_content, "field 'ideaContent'");
    view = finder.findRequiredView(source, R.id.repost_img, "field 'repostImg'");
    target.repostImg = finder.castView(view, R.id.repost_img, "field 'repostImg'");
    view = finder.findRequiredView(source, R.id.repost_content, "field 'repostContent'");
    target.repostContent = finder.castView(view, R.id.repost_content, "field 'repostContent'");
    view = finder.findRequiredView(source, R.id.tool_share, "field 'toolShare' and method 'onViewClicked'");
    target.toolShare = finder.castView(view, R.id.tool_share, "field 'toolShare'");
    // The listener is attached to the local view before `view` is reassigned for the next lookup;
    // it passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tv_limit'");
    target.tv_limit = finder.castView(view, R.id.tv_limit, "field 'tv_limit'");
    view = finder.findRequiredView(source, R.id.create_type, "field 'create_type'");
    target.create_type = finder.castView(view, R.id.create_type, "field 'create_type'");
    view = finder.findRequiredView(source, R.id.set_school, "field 'set_school' and method 'onViewClicked'");
    target.set_school = finder.castView(view, R.id.set_school, "field 'set_school'");
    // set_school gets the same forwarding listener, so the school picker row is handled by the
    // same onViewClicked switch as the share button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_school_tv, "field 'create_school_tv'");
    target.create_school_tv = finder.castView(view, R.id.create_school_tv, "field 'create_school_tv'");
    // set_iscansee is looked up only for its click listener and has no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.set_iscansee, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine view fields are nulled; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.ideaContent = null;
    target.repostImg = null;
    target.repostContent = null;
    target.toolShare = null;
    target.tv_limit = null;
    target.create_type = null;
    target.set_school = null;
    target.create_school_tv = null;
  }
}
