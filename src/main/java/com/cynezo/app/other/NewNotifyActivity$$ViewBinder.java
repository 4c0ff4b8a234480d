/*
 * Binds the views of a NewNotifyActivity (or subclass) to its fields by resource id and releases
 * them later. bind resolves each required view in the source through the finder and casts it to
 * the field's type. unbind nulls those nine fields again.
 */
package com.cynezo.app.other;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNotifyActivity$$ViewBinder<T extends NewNotifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved and then cast to the type of its target field. The quoted field name
   * labels the exception Butter Knife raises when the view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The Msg_back id fills the BACK field and title_common fills title, so ids and field names
    // differ here.
    view = finder.findRequiredView(source, R.id.Msg_back, "field 'BACK'");
    target.BACK = finder.castView(view, R.id.Msg_back, "field 'BACK'");
    view = finder.findRequiredView(source, R.id.title_common, "field 'title'");
    target.title = finder.castView(view, R.id.title_common, "field 'title'");
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.contentone, "field 'contentone'");
    target.contentone = finder.castView(view, R.id.contentone, "field 'contentone'");
    view = finder.findRequiredView(source, R.id.contenttwo, "field 'contenttwo'");
    target.contenttwo = finder.castView(view, R.id.contenttwo, "field 'contenttwo'");
    view = finder.findRequiredView(source, R.id.image_null, "field 'imageNull'");
    target.imageNull = finder.castView(view, R.id.image_null, "field 'imageNull'");
  }

  /**
   * Drops every view reference that bind created. After this call the fields are null until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.BACK = null;
    target.title = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.noneMsg = null;
    target.content = null;
    target.contentone = null;
    target.contenttwo = null;
    target.imageNull = null;
  }
}
