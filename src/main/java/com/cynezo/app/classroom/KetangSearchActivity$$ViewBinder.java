/*
 * Connects the course search screen's views to its fields and its click handler. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target, while unbind sets the same eleven fields back to null. The back image and the search
 * text view each also get a click listener that forwards to the target's onViewClicked, where the
 * clicked view's id decides the action. bind must run before the activity touches any of these
 * fields.
 */
package com.cynezo.app.classroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class KetangSearchActivity$$ViewBinder<T extends KetangSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the two views that need both a field and a click listener, so the one looked-up
    // View is cast into the field and also given its listener.
    View view;
    // The description string names the field and method that wanted this view, for ButterKnife's
    // error when the id is absent from the source.
    view = (View) finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = (ImageView) finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession and
    // passes a single click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one expression.
    target.editContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
    view = (View) finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = (TextView) finder.castView(view, R.id.seach, "field 'seach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fafafa = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fafafa, "field 'fafafa'"), R.id.fafafa, "field 'fafafa'");
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.line_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_null, "field 'line_null'"), R.id.line_null, "field 'line_null'");
    target.ivNull = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
    target.tvNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
    target.remensousuotv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.remensousuotv, "field 'remensousuotv'"), R.id.remensousuotv, "field 'remensousuotv'");
    target.tagflowlayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagflowlayout, "field 'tagflowlayout'"), R.id.tagflowlayout, "field 'tagflowlayout'");
    target.swipeRefreshLayout = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Clears every bound view reference; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.shopBack = null;
    target.editContent = null;
    target.seach = null;
    target.fafafa = null;
    target.rv = null;
    target.line_null = null;
    target.ivNull = null;
    target.tvNull = null;
    target.remensousuotv = null;
    target.tagflowlayout = null;
    target.swipeRefreshLayout = null;
  }
}
