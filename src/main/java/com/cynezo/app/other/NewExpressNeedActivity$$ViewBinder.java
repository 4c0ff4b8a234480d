/*
 * Binds the ten view fields of NewExpressNeedActivity to views found by resource id, and clears
 * them again. ButterKnife calls bind once the activity's layout is in place. Each lookup is
 * followed by a cast to the field's declared type. unbind sets the same ten fields back to null so
 * the activity no longer holds the views.
 */
package com.cynezo.app.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * The type parameter lets the binder assign the package-visible fields directly on
 * NewExpressNeedActivity or any subclass of it.
 */
public class NewExpressNeedActivity$$ViewBinder<T extends com.cynezo.app.other.NewExpressNeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so every listed id must exist in the layout. castView then converts the found View
    // to the type of the target field.
    view = finder.findRequiredView(source, R.id.demand_back, "field 'demandBack'");
    target.demandBack = finder.castView(view, R.id.demand_back, "field 'demandBack'");
    view = finder.findRequiredView(source, R.id.demand_btn, "field 'demandBtn'");
    target.demandBtn = finder.castView(view, R.id.demand_btn, "field 'demandBtn'");
    view = finder.findRequiredView(source, R.id.et_demand_title, "field 'etDemandTitle'");
    target.etDemandTitle = finder.castView(view, R.id.et_demand_title, "field 'etDemandTitle'");
    view = finder.findRequiredView(source, R.id.et_demand_content, "field 'etDemandContent'");
    target.etDemandContent = finder.castView(view, R.id.et_demand_content, "field 'etDemandContent'");
    view = finder.findRequiredView(source, R.id.tv_demand, "field 'tvDemand'");
    target.tvDemand = finder.castView(view, R.id.tv_demand, "field 'tvDemand'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.iv_demand, "field 'ivDemand'");
    target.ivDemand = finder.castView(view, R.id.iv_demand, "field 'ivDemand'");
    view = finder.findRequiredView(source, R.id.iv_isiv, "field 'ivIsiv'");
    target.ivIsiv = finder.castView(view, R.id.iv_isiv, "field 'ivIsiv'");
    view = finder.findRequiredView(source, R.id.tv_tvnum, "field 'tvTvnum'");
    target.tvTvnum = finder.castView(view, R.id.tv_tvnum, "field 'tvTvnum'");
    view = finder.findRequiredView(source, R.id.ll_contain, "field 'll_contain'");
    target.ll_contain = finder.castView(view, R.id.ll_contain, "field 'll_contain'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets. A field added to bind needs a matching line here,
    // or the activity keeps a reference to that view after unbinding.
    target.demandBack = null;
    target.demandBtn = null;
    target.etDemandTitle = null;
    target.etDemandContent = null;
    target.tvDemand = null;
    target.llSelect = null;
    target.ivDemand = null;
    target.ivIsiv = null;
    target.tvTvnum = null;
    target.ll_contain = null;
  }
}
