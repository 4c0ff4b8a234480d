/*
 * Finds seven views by resource ID in the source and stores each in the matching field of a
 * SearchNeedAdapter.VHWork, then nulls the same seven fields on unbind. It runs when the VHWork
 * constructor calls ButterKnife.bind. That happens before the constructor attaches the click
 * listener to llNeed, so llNeed must already be set.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SearchNeedAdapter$VHWork$$ViewBinder<T extends com.cynezo.app.advance.adapter.SearchNeedAdapter.VHWork> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up as required, failing with the quoted field name if
    // search_need_view lacks the ID, then casts it to the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gv_iv, "field 'gv_iv'");
    target.gv_iv = finder.castView(view, R.id.gv_iv, "field 'gv_iv'");
    view = finder.findRequiredView(source, R.id.cell_logo, "field 'cellLogo'");
    target.cellLogo = finder.castView(view, R.id.cell_logo, "field 'cellLogo'");
    view = finder.findRequiredView(source, R.id.cell_time, "field 'cellTime'");
    target.cellTime = finder.castView(view, R.id.cell_time, "field 'cellTime'");
    view = finder.findRequiredView(source, R.id.ll_need, "field 'llNeed'");
    target.llNeed = finder.castView(view, R.id.ll_need, "field 'llNeed'");
    view = finder.findRequiredView(source, R.id.cell_logo_auth, "field 'cell_logo_auth'");
    target.cell_logo_auth = finder.castView(view, R.id.cell_logo_auth, "field 'cell_logo_auth'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released while the holder object is still referenced.
    target.tvTitle = null;
    target.tvContent = null;
    target.gv_iv = null;
    target.cellLogo = null;
    target.cellTime = null;
    target.llNeed = null;
    target.cell_logo_auth = null;
  }
}
