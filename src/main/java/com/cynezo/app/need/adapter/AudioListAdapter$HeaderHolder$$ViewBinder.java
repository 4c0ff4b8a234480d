/*
 * Wires the header row of the audio list. bind looks up each of the ten views by id inside source
 * and stores it in the matching HeaderHolder field, and unbind clears those same fields.
 * ButterKnife.bind(this, view) in the HeaderHolder constructor finds this class by its name and
 * calls bind, so the holder's views are set before any setData call.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AudioListAdapter$HeaderHolder$$ViewBinder<T extends com.cynezo.app.need.adapter.AudioListAdapter.HeaderHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source. castView fails the same way when the view does not have the field's declared type. So
   * a header layout lacking any of these ids breaks holder creation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zy, "field 'zy'");
    target.zy = finder.castView(view, R.id.zy, "field 'zy'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.dis_num, "field 'disNum'");
    target.disNum = finder.castView(view, R.id.dis_num, "field 'disNum'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.look_num, "field 'lookNum'");
    target.lookNum = finder.castView(view, R.id.look_num, "field 'lookNum'");
    view = finder.findRequiredView(source, R.id.share_shop, "field 'shareShop'");
    target.shareShop = finder.castView(view, R.id.share_shop, "field 'shareShop'");
    view = finder.findRequiredView(source, R.id.rl_pop, "field 'rlPop'");
    target.rlPop = finder.castView(view, R.id.rl_pop, "field 'rlPop'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.details = null;
    target.title = null;
    target.name = null;
    target.zy = null;
    target.img1 = null;
    target.disNum = null;
    target.img2 = null;
    target.lookNum = null;
    target.shareShop = null;
    target.rlPop = null;
  }
}
