/*
 * Binds the eight view fields of an AllProPullActivity to views in its layout and releases them.
 * bind resolves each id through the ButterKnife finder and casts it to the field's declared type,
 * and unbind nulls the same eight fields.
 */
package com.cynezo.app.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class AllProPullActivity$$ViewBinder<T extends AllProPullActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses findRequiredView for every id, so a layout without one of them fails at bind time with
   * the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Msg_back, "field 'BACK'");
    target.BACK = finder.castView(view, R.id.Msg_back, "field 'BACK'");
    view = finder.findRequiredView(source, R.id.title_common, "field 'title'");
    target.title = finder.castView(view, R.id.title_common, "field 'title'");
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.contentone, "field 'contentone'");
    target.contentone = finder.castView(view, R.id.contentone, "field 'contentone'");
    view = finder.findRequiredView(source, R.id.contenttwo, "field 'contenttwo'");
    target.contenttwo = finder.castView(view, R.id.contenttwo, "field 'contenttwo'");
  }

  /**
   * Clears every view reference set by bind, so the activity no longer holds its views. The fields
   * read as null afterwards.
   */
  @Override public void unbind(T target) {
    target.BACK = null;
    target.title = null;
    target.noneMsg = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.content = null;
    target.contentone = null;
    target.contenttwo = null;
  }
}
