/*
 * Connects the MemberList screen's fields to its layout. bind looks up each of five views in the
 * source by resource id, casts it to the field's type and assigns it. It also sends clicks on the
 * back-close button to the target's onClick. unbind sets the same five fields back to null.
 */
package com.cynezo.app.myschool.membe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MemberList$$ViewBinder<T extends MemberList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the string names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
    target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.btnBackClose = null;
    target.tvTitle = null;
    target.btnShare = null;
    target.relBack = null;
    target.listview = null;
  }
}
