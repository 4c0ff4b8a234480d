/*
 * Binds five views of a MyTeachActivity to its fields by resource id and nulls them again on
 * unbind. Each lookup is required and cast to the field's type, and the quoted field name labels
 * any error.
 */
package com.cynezo.app.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class MyTeachActivity$$ViewBinder<T extends com.cynezo.app.other.MyTeachActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are looked up one after another through the single local view, in the same order
   * that unbind later clears them.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Teach_back, "field 'back'");
    target.back = finder.castView(view, R.id.Teach_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
    view = finder.findRequiredView(source, R.id.apply_teach, "field 'apply_teach'");
    target.apply_teach = finder.castView(view, R.id.apply_teach, "field 'apply_teach'");
  }

  /**
   * Each field bound above is reset, so the activity stops referring to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.noneMsg = null;
    target.apply_teach = null;
  }
}
