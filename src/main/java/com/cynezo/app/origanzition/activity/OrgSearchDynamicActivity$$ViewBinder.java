/*
 * Wires the search screen's eight views into the target activity's fields and attaches tap
 * handlers to the search text and the image view, both calling onViewClicked. unbind sets every
 * one of those fields back to null, so both methods cover the same set of fields and a field added
 * to one must be added to the other.
 */
package com.cynezo.app.origanzition.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.ui.dialog.EditTextWithDel;

public class OrgSearchDynamicActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.OrgSearchDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'");
    target.inputSearch = finder.castView(view, R.id.input_search, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is a plain View, so it is stored without castView.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    // Debounced, so quick repeated taps on the search text do not start two searches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.viewPagerLine = view;
    view = finder.findRequiredView(source, R.id.common_lv, "field 'commonLv'");
    target.commonLv = finder.castView(view, R.id.common_lv, "field 'commonLv'");
    view = finder.findRequiredView(source, R.id.nsv, "field 'nsv'");
    // castView checks the found view against the field type, here NestedScrollView, and fails with
    // the description if it does not match.
    target.nsv = finder.castView(view, R.id.nsv, "field 'nsv'");
  }

  @Override public void unbind(T target) {
    target.inputSearch = null;
    target.viewLine = null;
    target.linearLayout2 = null;
    target.txtSearch = null;
    target.imageView1 = null;
    target.viewPagerLine = null;
    target.commonLv = null;
    target.nsv = null;
  }
}
