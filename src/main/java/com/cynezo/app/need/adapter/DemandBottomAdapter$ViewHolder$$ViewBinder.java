/*
 * Connects DemandBottomAdapter.ViewHolder's fields to the views of its item layout. bind looks up
 * each id in the source and casts it to the field's type. unbind sets the same five fields back to
 * null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class DemandBottomAdapter$ViewHolder$$ViewBinder<T extends DemandBottomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent, so a layout without
    // product_image cannot be bound. The quoted description only feeds that message.
    view = finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.product_image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.product_frame, "field 'productFrame'");
    target.productFrame = finder.castView(view, R.id.product_frame, "field 'productFrame'");
    // v_line is typed as a plain View, so it takes the found view with no cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
  }

  /**
   * Only the holder's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.productImage = null;
    target.productName = null;
    target.llVideo = null;
    target.productFrame = null;
    target.v_line = null;
  }
}
