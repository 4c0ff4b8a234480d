/*
 * Connects each field of the adapter's Holder to its view in an inflated item layout, and clears
 * those fields again. bind looks up every id through the finder and casts the view it finds to the
 * field's type. unbind sets the same fifteen fields to null, so the holder's views are usable only
 * after bind and until unbind.
 */
package com.cynezo.app.classroomtest.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class StudentMulitpleItemAdapter$Holder$$ViewBinder<T extends StudentMulitpleItemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view before it is cast, so a layout without one of these
   * ids makes binding fail instead of leaving that field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name travels with each lookup and cast, so a failure names the Holder field
    // that could not be bound.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text_point, "field 'textPoint'");
    target.textPoint = finder.castView(view, R.id.text_point, "field 'textPoint'");
    view = finder.findRequiredView(source, R.id.text_one, "field 'textOne'");
    target.textOne = finder.castView(view, R.id.text_one, "field 'textOne'");
    view = finder.findRequiredView(source, R.id.iva, "field 'iva'");
    target.iva = finder.castView(view, R.id.iva, "field 'iva'");
    view = finder.findRequiredView(source, R.id.tva, "field 'tva'");
    target.tva = finder.castView(view, R.id.tva, "field 'tva'");
    view = finder.findRequiredView(source, R.id.ivb, "field 'ivb'");
    target.ivb = finder.castView(view, R.id.ivb, "field 'ivb'");
    view = finder.findRequiredView(source, R.id.tvb, "field 'tvb'");
    target.tvb = finder.castView(view, R.id.tvb, "field 'tvb'");
    view = finder.findRequiredView(source, R.id.ivc, "field 'ivc'");
    target.ivc = finder.castView(view, R.id.ivc, "field 'ivc'");
    view = finder.findRequiredView(source, R.id.tvc, "field 'tvc'");
    target.tvc = finder.castView(view, R.id.tvc, "field 'tvc'");
    view = finder.findRequiredView(source, R.id.ivd, "field 'ivd'");
    target.ivd = finder.castView(view, R.id.ivd, "field 'ivd'");
    view = finder.findRequiredView(source, R.id.tvd, "field 'tvd'");
    target.tvd = finder.castView(view, R.id.tvd, "field 'tvd'");
    view = finder.findRequiredView(source, R.id.lla, "field 'lla'");
    target.lla = finder.castView(view, R.id.lla, "field 'lla'");
    view = finder.findRequiredView(source, R.id.llb, "field 'llb'");
    target.llb = finder.castView(view, R.id.llb, "field 'llb'");
    view = finder.findRequiredView(source, R.id.llc, "field 'llc'");
    target.llc = finder.castView(view, R.id.llc, "field 'llc'");
    view = finder.findRequiredView(source, R.id.lld, "field 'lld'");
    target.lld = finder.castView(view, R.id.lld, "field 'lld'");
  }

  /**
   * Lets go of every view reference set in bind; a holder used after this will hit nulls on any of
   * its views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.textPoint = null;
    target.textOne = null;
    target.iva = null;
    target.tva = null;
    target.ivb = null;
    target.tvb = null;
    target.ivc = null;
    target.tvc = null;
    target.ivd = null;
    target.tvd = null;
    target.lla = null;
    target.llb = null;
    target.llc = null;
    target.lld = null;
  }
}
