/*
 * Fills the header holder's seven fields: the three total text views, the season text, the season
 * block, its OvalImageView and the rl_title view. Each lookup is required, so the header layout
 * must contain every id with the matching view type, or bind fails with the quoted field name. The
 * field names aty_bg_iv and rl_title are used as written in the holder, so these strings must
 * match them exactly.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewCourseHistoryAdapter$TopHolder$$ViewBinder<T extends NewCourseHistoryAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.todytv, "field 'todytv'");
    target.todytv = finder.castView(view, R.id.todytv, "field 'todytv'");
    view = finder.findRequiredView(source, R.id.continuitytv, "field 'continuitytv'");
    target.continuitytv = finder.castView(view, R.id.continuitytv, "field 'continuitytv'");
    view = finder.findRequiredView(source, R.id.alltv, "field 'alltv'");
    target.alltv = finder.castView(view, R.id.alltv, "field 'alltv'");
    view = finder.findRequiredView(source, R.id.season_time_tv, "field 'seasonTimeTv'");
    target.seasonTimeTv = finder.castView(view, R.id.season_time_tv, "field 'seasonTimeTv'");
    view = finder.findRequiredView(source, R.id.hundredpkaty_ll, "field 'hundredpkatyLl'");
    target.hundredpkatyLl = finder.castView(view, R.id.hundredpkaty_ll, "field 'hundredpkatyLl'");
    view = finder.findRequiredView(source, R.id.aty_bg_iv, "field 'aty_bg_iv'");
    target.aty_bg_iv = finder.castView(view, R.id.aty_bg_iv, "field 'aty_bg_iv'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
  }

  /**
   * Nulls all seven header fields in the same set that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.todytv = null;
    target.continuitytv = null;
    target.alltv = null;
    target.seasonTimeTv = null;
    target.hundredpkatyLl = null;
    target.aty_bg_iv = null;
    target.rl_title = null;
  }
}
