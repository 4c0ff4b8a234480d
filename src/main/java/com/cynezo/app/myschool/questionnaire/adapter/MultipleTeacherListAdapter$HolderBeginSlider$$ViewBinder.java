/*
 * Binds the teacher row holder's views from a row layout, storing each found view in the holder
 * field of the same name. Three views, more, right_img and lin_item, get debounced click
 * listeners. All three call the holder's single onClick, which tells them apart by view id. unbind
 * clears all seven fields.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MultipleTeacherListAdapter$HolderBeginSlider$$ViewBinder<T extends MultipleTeacherListAdapter.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.publish_off, "field 'publishOff'");
    target.publishOff = finder.castView(view, R.id.publish_off, "field 'publishOff'");
    view = finder.findRequiredView(source, R.id.publish_on, "field 'publishOn'");
    target.publishOn = finder.castView(view, R.id.publish_on, "field 'publishOn'");
    // The more icon is both bound and made clickable. Its clicks reach onClick, which reports them
    // through onMoreClick.
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The right image gets its own click listener. Its id routes the click to onIssueClick in the
    // holder.
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onClick'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // A row tap goes through the same onClick as the two icons. The view id, not the listener
    // instance, decides which callback runs.
    view = finder.findRequiredView(source, R.id.lin_item, "field 'linItem' and method 'onClick'");
    target.linItem = finder.castView(view, R.id.lin_item, "field 'linItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    ;
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, including rightImg, so the holder drops its references to
    // the row views.
    target.title = null;
    target.time = null;
    target.publishOff = null;
    target.publishOn = null;
    target.more = null;
    target.rightImg = null;
    target.linItem = null;
  }
}
