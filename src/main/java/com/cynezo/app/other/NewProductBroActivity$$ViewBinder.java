/*
 * Binds NewProductBroActivity's two ImageView fields: bind finds Pro_back and demand_share in the
 * source and casts them into Proback and demand_share, and unbind sets both back to null.
 */
package com.cynezo.app.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewProductBroActivity$$ViewBinder<T extends com.cynezo.app.other.NewProductBroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is absent, so neither
    // field is left null after bind returns.
    view = finder.findRequiredView(source, R.id.Pro_back, "field 'Proback'");
    target.Proback = (ImageView) finder.castView(view, R.id.Pro_back, "field 'Proback'");
    view = finder.findRequiredView(source, R.id.demand_share, "field 'demand_share'");
    target.demand_share = (ImageView) finder.castView(view, R.id.demand_share, "field 'demand_share'");
  }

  @Override public void unbind(T target) {
    target.Proback = null;
    target.demand_share = null;
  }
}
