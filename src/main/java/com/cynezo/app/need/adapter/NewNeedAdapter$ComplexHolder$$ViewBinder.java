/*
 * Wires a ComplexHolder's logo image, vertical pager, grid and two LinearLayouts to views in its
 * item layout. bind resolves each id in source and casts it to the field's declared type, and
 * unbind nulls all five fields again.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$ComplexHolder$$ViewBinder<T extends NewNeedAdapter.ComplexHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    // castView checks the found view against the field type, so vertical_view_pager must be a
    // VerticalViewPager and gv_bottom a LineTwoGridView in the layout.
    view = finder.findRequiredView(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'");
    target.mVerticalViewPager = finder.castView(view, R.id.vertical_view_pager, "field 'mVerticalViewPager'");
    view = finder.findRequiredView(source, R.id.gv_bottom, "field 'gv_bottom'");
    target.gv_bottom = finder.castView(view, R.id.gv_bottom, "field 'gv_bottom'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
  }

  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.mVerticalViewPager = null;
    target.gv_bottom = null;
    target.ll_all = null;
    target.viewpage = null;
  }
}
