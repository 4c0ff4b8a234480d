/*
 * Binds the six views of an ACBrandAdapter.MyHolder row and clears them again. bind looks each
 * view up by resource id in the source, casts it to the field's type and stores it on the holder.
 * unbind nulls the same fields. ButterKnife.bind(this, viewHolder) in MyHolder's constructor is
 * what ends up calling bind here.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ACBrandAdapter$MyHolder$$ViewBinder<T extends ACBrandAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines calls findRequiredView, which throws naming the quoted field if the id is
   * missing from the layout, and then castView, which reports the same field if the view has
   * another type. Every one of these ids must therefore exist in new_activity_acbrand_item.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.ll_circle, "field 'llCircle'");
    target.llCircle = finder.castView(view, R.id.ll_circle, "field 'llCircle'");
  }

  /**
   * Must clear exactly the fields that bind sets. A field added to one method but not the other is
   * left holding a stale view.
   */
  @Override public void unbind(T target) {
    target.circleUrl = null;
    target.circleTitle = null;
    target.circleContent = null;
    target.circleArticle = null;
    target.circleFile = null;
    target.llCircle = null;
  }
}
