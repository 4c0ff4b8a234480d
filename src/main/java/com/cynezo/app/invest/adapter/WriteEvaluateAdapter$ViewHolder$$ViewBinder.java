/*
 * Attaches the type text, point text and item container of one WriteEvaluateAdapter row to the
 * holder's fields, and clears them again on unbind. A missing id or a wrong view type makes
 * findRequiredView or castView fail with an error naming the quoted field. The ids here must
 * therefore match the holder's @Bind annotations.
 */
package com.cynezo.app.invest.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WriteEvaluateAdapter$ViewHolder$$ViewBinder<T extends WriteEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override  public void unbind(T target) {
    target.tvType = null;
    target.tvPoint = null;
    target.llItem = null;
  }
}
