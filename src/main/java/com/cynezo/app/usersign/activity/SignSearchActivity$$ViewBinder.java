/*
 * Binds the class search screen's views to the activity's fields by id. Taps on the search text,
 * the clear icon, the back icon and the empty-state layout are forwarded to the activity's
 * onViewClicked, and unbind clears the fields. Every view is required, so bind fails if the
 * inflated layout lacks any of these ids.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SignSearchActivity$$ViewBinder<T extends SignSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source. Each description string is used only in the error
   * message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.inputSearch = finder.castView(finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'"), R.id.input_search, "field 'inputSearch'");
    // The divider is kept as a plain View, so no cast is applied.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.linearLayout2 = finder.castView(finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'"), R.id.linearLayout2, "field 'linearLayout2'");
    // The found view is stored in view, so the same instance gets both the field and the debounced
    // click listener.
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    // Repeat taps in quick succession are filtered before reaching onViewClicked, which dispatches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText' and method 'onViewClicked'");
    target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from its id: recyclerviewX is the view with id base_rv.
    target.recyclerviewX = finder.castView(finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'"), R.id.base_rv, "field 'recyclerviewX'");
    target.ivNull = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
    target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
    // The empty-state layout is both a field and a click source, like the three views above it.
    view = finder.findRequiredView(source, R.id.line_null, "field 'lineNull' and method 'onViewClicked'");
    target.lineNull = finder.castView(view, R.id.line_null, "field 'lineNull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all ten bound fields. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.inputSearch = null;
    target.viewLine = null;
    target.linearLayout2 = null;
    target.txtSearch = null;
    target.deleteText = null;
    target.back = null;
    target.recyclerviewX = null;
    target.ivNull = null;
    target.tvNull = null;
    target.lineNull = null;
  }
}
