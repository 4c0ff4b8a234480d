/*
 * Connects the organization member search screen's views to the activity's fields and routes
 * clicks on the search text and the image to the activity. bind finds each view by id in the
 * source, casts it to the field's type and stores it. txt_search and imageView1 both send clicks
 * to the same onViewClicked, which tells them apart by view id. unbind clears the same seven
 * fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OrgSearchQuesPeoActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.OrgSearchQuesPeoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is the required lookup, so a layout without one of these ids stops binding
    // with an error that names the quoted field, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'");
    target.inputSearch = finder.castView(view, R.id.input_search, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The field is a plain View, so no cast is needed.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled, so a double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.viewPagerLine = view;
    view = finder.findRequiredView(source, R.id.common_lv, "field 'commonLv'");
    target.commonLv = finder.castView(view, R.id.common_lv, "field 'commonLv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references; the click listeners stay on
    // the views themselves.
    target.inputSearch = null;
    target.viewLine = null;
    target.linearLayout2 = null;
    target.txtSearch = null;
    target.imageView1 = null;
    target.viewPagerLine = null;
    target.commonLv = null;
  }
}
