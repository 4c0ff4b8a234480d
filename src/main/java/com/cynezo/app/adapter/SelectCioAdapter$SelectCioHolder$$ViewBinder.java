/*
 * Binds SelectCioAdapter.SelectCioHolder by storing its item text and state TextViews and wiring a
 * click on the item area to the holder's select method. unbind clears the two fields but leaves
 * the click listener on the view.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SelectCioAdapter$SelectCioHolder$$ViewBinder<T extends SelectCioAdapter.SelectCioHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_select_cio, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select_cio, "field 'tvSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_cio_state, "field 'tvSelectCioState'");
    target.tvSelectCioState = finder.castView(view, R.id.tv_select_cio_state, "field 'tvSelectCioState'");
    view = (View) finder.findRequiredView(source, R.id.real_item_select_cio_area, "method 'select'");
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so a double tap
    // reaches select once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.select();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSelect = null;
    target.tvSelectCioState = null;
  }
}
