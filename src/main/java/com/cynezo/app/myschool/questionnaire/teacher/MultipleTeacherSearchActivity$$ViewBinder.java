/*
 * Wires the views of MultipleTeacherSearchActivity's layout into the activity's fields and
 * releases them again. bind looks up each id in the source, casts it to the field's type and
 * assigns it. The imageView1 view also gets a click listener that forwards to the activity's
 * onClick. unbind sets the same eight fields back to null.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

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

public class MultipleTeacherSearchActivity$$ViewBinder<T extends MultipleTeacherSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent, so every id listed
   * here must exist in the layout being bound. The quoted description is used only in that
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager_line, "field 'viewPagerLine'");
    target.viewPagerLine = view;
    view = finder.findRequiredView(source, R.id.common_lv, "field 'recycelLv'");
    target.recycelLv = finder.castView(view, R.id.common_lv, "field 'recycelLv'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'swipeLv'");
    target.swipeLv = finder.castView(view, R.id.common_rv, "field 'swipeLv'");
  }

  @Override public void unbind(T target) {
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
