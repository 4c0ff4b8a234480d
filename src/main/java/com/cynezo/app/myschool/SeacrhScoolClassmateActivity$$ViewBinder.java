/*
 * Binds the classmate search screen's views into the activity's fields by id and sends clicks on
 * the back icon and the search button to the activity's onViewClicked. unbind clears the same
 * eight fields. Every lookup is required, so bind must run on the inflated layout, and each quoted
 * description string names the field or method in the finder's error message when a view is
 * missing.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SeacrhScoolClassmateActivity$$ViewBinder<T extends com.cynezo.app.myschool.SeacrhScoolClassmateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in the local so that one instance both fills the field and receives
    // the click listener.
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = finder.castView(view, R.id.seach, "field 'seach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fafafa = finder.castView(finder.findRequiredView(source, R.id.fafafa, "field 'fafafa'"), R.id.fafafa, "field 'fafafa'");
    target.ivNull = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
    target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
    target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity keeps no view references after unbinding. The
    // listeners stay attached to the views themselves.
    target.shopBack = null;
    target.editContent = null;
    target.seach = null;
    target.fafafa = null;
    target.ivNull = null;
    target.tvNull = null;
    target.lineNull = null;
    target.rv = null;
  }
}
