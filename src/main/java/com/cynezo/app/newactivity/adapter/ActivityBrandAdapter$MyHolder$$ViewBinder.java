/*
 * Attaches the six views of an ActivityBrandAdapter.MyHolder row to the holder's fields by
 * resource id, throwing if one is missing from the inflated layout, and clears them again in
 * unbind. The holder's constructor triggers bind once per created row, so the fields stay fixed
 * for the holder's life and setData only changes their contents.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ActivityBrandAdapter$MyHolder$$ViewBinder<T extends ActivityBrandAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_url, "field 'circleUrl'");
    target.circleUrl = finder.castView(view, R.id.circle_url, "field 'circleUrl'");
    view = finder.findRequiredView(source, R.id.circle_title, "field 'circleTitle'");
    target.circleTitle = finder.castView(view, R.id.circle_title, "field 'circleTitle'");
    view = finder.findRequiredView(source, R.id.circle_content, "field 'circleContent'");
    target.circleContent = finder.castView(view, R.id.circle_content, "field 'circleContent'");
    view = finder.findRequiredView(source, R.id.circle_article, "field 'circleArticle'");
    target.circleArticle = finder.castView(view, R.id.circle_article, "field 'circleArticle'");
    view = finder.findRequiredView(source, R.id.circle_file, "field 'circleFile'");
    target.circleFile = finder.castView(view, R.id.circle_file, "field 'circleFile'");
    // llCount gets no listener here; ActivityBrandAdapter sets its click handler in setData for
    // each bound item.
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
  }

  @Override
  public void unbind(T target) {
    // Releases the same six fields that bind set.
    target.circleUrl = null;
    target.circleTitle = null;
    target.circleContent = null;
    target.circleArticle = null;
    target.circleFile = null;
    target.llCount = null;
  }
}
