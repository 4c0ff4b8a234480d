/*
 * Copies the eight views of a share row into the matching fields of a StuShareAdapter.ViewHolder,
 * and clears them again. bind must run before the holder touches any of these fields. Each view is
 * looked up as required, so a layout lacking one of the ids fails at bind time, and castView
 * converts each view to the type of its field. unbind sets all eight fields back to null, after
 * which the holder must not use them.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class StuShareAdapter$ViewHolder$$ViewBinder<T extends StuShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup, and each find is paired with a cast into
    // the target field.
    View view;
    view = finder.findRequiredView(source, R.id.share_item_title, "field 'shareItemTitle'");
    target.shareItemTitle = (TextView) finder.castView(view, R.id.share_item_title, "field 'shareItemTitle'");
    view = finder.findRequiredView(source, R.id.repost_img, "field 'repostImg'");
    target.repostImg = (ImageView) finder.castView(view, R.id.repost_img, "field 'repostImg'");
    view = finder.findRequiredView(source, R.id.ava, "field 'Ava'");
    target.Ava = (ImageView) finder.castView(view, R.id.ava, "field 'Ava'");
    view = finder.findRequiredView(source, R.id.repost_content, "field 'repostContent'");
    target.repostContent = (TextView) finder.castView(view, R.id.repost_content, "field 'repostContent'");
    view = finder.findRequiredView(source, R.id.name, "field 'Name'");
    target.Name = (TextView) finder.castView(view, R.id.name, "field 'Name'");
    view = finder.findRequiredView(source, R.id.zw, "field 'Zw'");
    target.Zw = (TextView) finder.castView(view, R.id.zw, "field 'Zw'");
    view = finder.findRequiredView(source, R.id.time, "field 'Time'");
    target.Time = (TextView) finder.castView(view, R.id.time, "field 'Time'");
    view = finder.findRequiredView(source, R.id.share_item_ll, "field 'shareItemLl'");
    target.shareItemLl = (LinearLayout) finder.castView(view, R.id.share_item_ll, "field 'shareItemLl'");
  }

  /**
   * Nulls exactly the fields that bind set, one for one, so the holder stops referencing the row's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.shareItemTitle = null;
    target.repostImg = null;
    target.Ava = null;
    target.repostContent = null;
    target.Name = null;
    target.Zw = null;
    target.Time = null;
    target.shareItemLl = null;
  }
}
