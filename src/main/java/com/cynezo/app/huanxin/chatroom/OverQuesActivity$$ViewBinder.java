/*
 * Connects the three view fields of OverQuesActivity to their layout views by id and routes clicks
 * on the back view into the activity's onClick; unbind clears the same three fields.
 */
package com.cynezo.app.huanxin.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OverQuesActivity$$ViewBinder<T extends OverQuesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method from the description string
    // if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.group_back, "field 'groupBack' and method 'onClick'");
    target.groupBack = finder.castView(view, R.id.group_back, "field 'groupBack'");
    // The debouncing listener passes the click to the activity only through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
    view = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineTop = finder.castView(view, R.id.line_top, "field 'lineTop'");
  }

  /**
   * Clears each field bound in bind, so the activity keeps no references to these three views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.groupBack = null;
    target.tishi = null;
    target.lineTop = null;
  }
}
