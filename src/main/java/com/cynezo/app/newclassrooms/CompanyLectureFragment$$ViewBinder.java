/*
 * Looks up the fragment's list and write button in the inflated layout and stores them in its
 * fields. Clicks on the write button, the back-close view and the send view go to the fragment's
 * onClick through debouncing listeners. The lookups use findRequiredView, so a layout missing any
 * of the four ids fails at bind time. unbind clears only the two stored fields and leaves the
 * listeners on the views.
 */
package com.cynezo.app.newclassrooms;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CompanyLectureFragment$$ViewBinder<T extends CompanyLectureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.discuss_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.discuss_write, "field 'writeBtn' and method 'onClick'");
    target.writeBtn = finder.castView(view, R.id.discuss_write, "field 'writeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back-close and send views are not stored; they are looked up only so a click listener
    // can be attached.
    view = finder.findRequiredView(source, R.id.btn_back_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.writeBtn = null;
  }
}
