/*
 * Fills a brand-list row holder with the eight child views of one inflated row, found by id, and
 * nulls them again in unbind. The holder's constructor triggers this through ButterKnife.bind, so
 * every holder the adapter creates has all eight fields set before onBindViewHolder uses them. No
 * listeners are attached here; the adapter sets the row click handler itself on each bind.
 */
package com.cynezo.app.newactivity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewAcBrandListActivity$RvAdapter$Holder$$ViewBinder<T extends NewAcBrandListActivity.RvAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All lookups are required, and the adapter inflates one of two row layouts depending on
    // parentid, so both layouts must contain every id below or holder creation fails.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.<LinearLayout>castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.rv_hor, "field 'rvHor'");
    target.rvHor = finder.<RecyclerView>castView(view, R.id.rv_hor, "field 'rvHor'");
    view = finder.findRequiredView(source, R.id.circle_url, "field 'circleUrl'");
    target.circleUrl = finder.<ImageView>castView(view, R.id.circle_url, "field 'circleUrl'");
    view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
    target.circleTitle = finder.<TextView>castView(view, R.id.circle_title, "field 'circleTitle'");
    view = finder.findRequiredView(source, R.id.circle_content, "field 'circleContent'");
    target.circleContent = finder.<TextView>castView(view, R.id.circle_content, "field 'circleContent'");
    view = finder.findRequiredView(source, R.id.circle_article, "field 'circleArticle'");
    target.circleArticle = finder.<TextView>castView(view, R.id.circle_article, "field 'circleArticle'");
    view = finder.findRequiredView(source, R.id.circle_file, "field 'circleFile'");
    target.circleFile = finder.<TextView>castView(view, R.id.circle_file, "field 'circleFile'");
    view = finder.findRequiredView(source, R.id.ll_circle, "field 'llCircle'");
    target.llCircle = finder.<LinearLayout>castView(view, R.id.ll_circle, "field 'llCircle'");
  }

  /**
   * Drops the row's view references; the holder's fields cannot be used after this.
   */
  @Override public void unbind(T target) {
    target.llTop = null;
    target.rvHor = null;
    target.circleUrl = null;
    target.circleTitle = null;
    target.circleContent = null;
    target.circleArticle = null;
    target.circleFile = null;
    target.llCircle = null;
  }
}
