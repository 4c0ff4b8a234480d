/*
 * Connects MultipleStudentSearchActivity's annotated fields to the views of its inflated layout,
 * and clears them again. bind looks up each id through the finder on the source, casts the view to
 * the field's type and stores it on the target. The back image also gets a debounced click
 * listener that forwards to the activity's onClick. unbind sets every bound field to null so the
 * views can be released, and it applies to a target that bind has already filled.
 */
package com.cynezo.app.myschool.questionnaire.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.ui.dialog.EditTextWithDel;

public class MultipleStudentSearchActivity$$ViewBinder<T extends com.cynezo.app.myschool.questionnaire.student.MultipleStudentSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, citing the quoted field description, when the id is absent from
    // the layout, so the layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.input_search, "field 'textInput'");
    target.textInput = finder.castView(view, R.id.input_search, "field 'textInput'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onClick'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    // DebouncingOnClickListener drops rapid repeat taps and then calls the activity's onClick,
    // which finishes the screen for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.viewPagerLine = view;
    // recycelLv is bound from common_lv and swipeLv from common_rv, which is the same pairing the
    // activity declares.
    view = finder.findRequiredView(source, R.id.common_lv, "field 'recycelLv'");
    target.recycelLv = finder.castView(view, R.id.common_lv, "field 'recycelLv'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'swipeLv'");
    target.swipeLv = finder.castView(view, R.id.common_rv, "field 'swipeLv'");
  }

  @Override
  public void unbind(T target) {
    target.textInput = null;
    target.viewLine = null;
    target.linearLayout2 = null;
    target.txtSearch = null;
    target.imageView1 = null;
    target.viewPagerLine = null;
    target.recycelLv = null;
    target.swipeLv = null;
  }
}
