/*
 * Connects ShareSignPicActivity's twelve view fields to the views of its layout and detaches them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it. Four of the views (close, ex, wxfriend and save) also get a click listener that
 * forwards to the one onViewClicked method, which tells them apart by view id. unbind only clears
 * the fields, so it belongs after bind, once the views are no longer needed.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareSignPicActivity$$ViewBinder<T extends ShareSignPicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so an id missing from source makes binding fail
   * with an error that names the field from the description string, rather than leaving that field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sign_rl, "field 'signRl'");
    target.signRl = finder.castView(view, R.id.sign_rl, "field 'signRl'");
    view = (View) finder.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = finder.castView(view, R.id.close_iv, "field 'closeIv'");
    // DebouncingOnClickListener drops a click that comes while an earlier click from any
    // debouncing listener is still pending, so a quick double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_ex, "field 'llEx' and method 'onViewClicked'");
    target.llEx = finder.castView(view, R.id.ll_ex, "field 'llEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_wxfriend, "field 'llWxfriend' and method 'onViewClicked'");
    target.llWxfriend = finder.castView(view, R.id.ll_wxfriend, "field 'llWxfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share_iv, "field 'shareIv'");
    target.shareIv = finder.castView(view, R.id.share_iv, "field 'shareIv'");
    view = (View) finder.findRequiredView(source, R.id.day_tv1, "field 'dayTv1'");
    target.dayTv1 = finder.castView(view, R.id.day_tv1, "field 'dayTv1'");
    view = (View) finder.findRequiredView(source, R.id.day_tv2, "field 'dayTv2'");
    target.dayTv2 = finder.castView(view, R.id.day_tv2, "field 'dayTv2'");
    view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = (View) finder.findRequiredView(source, R.id.ava_iv, "field 'avaIv'");
    target.avaIv = finder.castView(view, R.id.ava_iv, "field 'avaIv'");
    view = (View) finder.findRequiredView(source, R.id.unit_tv, "field 'unitTv'");
    target.unitTv = finder.castView(view, R.id.unit_tv, "field 'unitTv'");
    view = (View) finder.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv'");
    target.bottomTv = finder.castView(view, R.id.bottom_tv, "field 'bottomTv'");
  }

  /**
   * Sets each field bound above back to null; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.signRl = null;
    target.closeIv = null;
    target.llEx = null;
    target.llWxfriend = null;
    target.llSave = null;
    target.shareIv = null;
    target.dayTv1 = null;
    target.dayTv2 = null;
    target.nameTv = null;
    target.avaIv = null;
    target.unitTv = null;
    target.bottomTv = null;
  }
}
