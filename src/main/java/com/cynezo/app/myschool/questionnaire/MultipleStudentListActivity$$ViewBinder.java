/*
 * Wires MultipleStudentListActivity's annotated fields to the views in its inflated layout, and
 * clears them again; ButterKnife calls bind when the activity binds and unbind when the views are
 * released. bind looks up each view by resource id through the Finder, casts it to the field's
 * type and stores it on the target. For the back arrow, search bar, right text and right image it
 * also attaches a click listener that forwards to the activity's single onClick switch. unbind
 * nulls the same ten fields.
 */
package com.cynezo.app.myschool.questionnaire;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class MultipleStudentListActivity$$ViewBinder<T extends com.cynezo.app.myschool.questionnaire.MultipleStudentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method so that the error says which binding failed. The view is kept in
    // a local so the cast field and the click listener share the same instance.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    target.DownBack = (ImageView) finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // DebouncingOnClickListener drops a second click that arrives before its reset is posted to
    // the main thread, so a quick double tap on the back arrow does not run onClick, and so
    // finish(), twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression, without the shared
    // local.
    target.tvTypename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_typename, "field 'tvTypename'"), R.id.tv_typename, "field 'tvTypename'");
    target.ivClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.ll_search_shop, "field 'llSearchShop' and method 'onClick'");
    target.llSearchShop = (LinearLayout) finder.castView(view, R.id.ll_search_shop, "field 'llSearchShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
    target.imageRight = (ImageView) finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.recycelLv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'"), R.id.recycel_lv, "field 'recycelLv'");
    target.swipeLv = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_lv, "field 'swipeLv'"), R.id.swipe_lv, "field 'swipeLv'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = (TextView) finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.hen = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hen, "field 'hen'"), R.id.hen, "field 'hen'");
    target.titlell = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.titlell, "field 'titlell'"), R.id.titlell, "field 'titlell'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views and keep their
    // captured reference to the target.
    target.DownBack = null;
    target.tvTypename = null;
    target.ivClose = null;
    target.llSearchShop = null;
    target.imageRight = null;
    target.recycelLv = null;
    target.swipeLv = null;
    target.textRight = null;
    target.hen = null;
    target.titlell = null;
  }
}
