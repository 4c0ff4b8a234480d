/*
 * Wires the views of TeacherCepingListActivity's layout into its fields and sends clicks on the
 * back button, the search bar and the type selector to its onViewClicked handler. bind is the only
 * place these fields get their values. unbind sets each of them back to null. Each lookup uses
 * findRequiredView, which fails with the given description if the id is not found in the source.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class TeacherCepingListActivity$$ViewBinder<T extends com.cynezo.app.classroomtest.activity.TeacherCepingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a failed lookup reports what the
    // view was needed for.
    view = (View) finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = (ImageView) finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // Butter Knife's debouncing listener drops a click that follows another too closely, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = (LinearLayout) finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without a click listener.
    target.typeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'"), R.id.type_tv, "field 'typeTv'");
    view = (View) finder.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
    target.typeLl = (LinearLayout) finder.castView(view, R.id.type_ll, "field 'typeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'"), R.id.title_rl, "field 'titleRl'");
    target.recycelLv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'"), R.id.recycel_lv, "field 'recycelLv'");
    target.swipeLv = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_lv, "field 'swipeLv'"), R.id.swipe_lv, "field 'swipeLv'");
    // backShadow is declared as a plain View, so it is stored without a castView call.
    target.backShadow = (View) finder.findRequiredView(source, R.id.back_shadow, "field 'backShadow'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the target no longer holds these views.
    target.shopBack = null;
    target.searchLl = null;
    target.typeTv = null;
    target.typeLl = null;
    target.titleRl = null;
    target.recycelLv = null;
    target.swipeLv = null;
    target.backShadow = null;
  }
}
