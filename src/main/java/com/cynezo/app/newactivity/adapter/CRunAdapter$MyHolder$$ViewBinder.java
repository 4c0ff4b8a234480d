/*
 * Connects a CRunAdapter.MyHolder to its row layout. bind looks up the logo image and the address
 * and time text views by id in source, casts each one and stores it on the holder. unbind nulls
 * the same three fields, so the holder no longer references those views.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CRunAdapter$MyHolder$$ViewBinder<T extends CRunAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crun_logo, "field 'crunLogo'");
    target.crunLogo = finder.castView(view, R.id.crun_logo, "field 'crunLogo'");
    view = finder.findRequiredView(source, R.id.crun_address, "field 'crunAddress'");
    target.crunAddress = finder.castView(view, R.id.crun_address, "field 'crunAddress'");
    view = finder.findRequiredView(source, R.id.crun_time, "field 'crunTime'");
    target.crunTime = finder.castView(view, R.id.crun_time, "field 'crunTime'");
  }

  @Override
  public void unbind(T target) {
    target.crunLogo = null;
    target.crunAddress = null;
    target.crunTime = null;
  }
}
