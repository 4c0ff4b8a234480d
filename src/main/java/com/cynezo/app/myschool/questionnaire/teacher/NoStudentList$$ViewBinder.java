/*
 * Binds the six views of the unanswered-members screen into NoStudentList's fields, sends clicks
 * on the back button to the activity's onClick, and sets the fields back to null on unbind. bind
 * must run after the activity's layout is in place, because each lookup is required and throws
 * when its id is missing. unbind only drops the field references and leaves the click listener
 * attached to the view.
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

public class NoStudentList$$ViewBinder<T extends com.cynezo.app.myschool.questionnaire.teacher.NoStudentList> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = (LinearLayout) finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    // The description names both the field and the method because this one view fills the field
    // and also receives the click handler.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that comes before the last one has been handled,
    // so a quick double tap on back calls onClick, and so finish, only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The field name recycelLv differs from the id recycler, so the lookup and cast use
    // R.id.recycler while the error text uses the field name.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycelLv'");
    target.recycelLv = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycelLv'");
    view = finder.findRequiredView(source, R.id.text_top, "field 'textTop'");
    target.textTop = (TextView) finder.castView(view, R.id.text_top, "field 'textTop'");
    view = finder.findRequiredView(source, R.id.suspension_bar, "field 'mSuspensionBar'");
    target.mSuspensionBar = (LinearLayout) finder.castView(view, R.id.suspension_bar, "field 'mSuspensionBar'");
  }

  @Override 
  public void unbind(T target) {
    target.title = null;
    target.linearLayout2 = null;
    target.back = null;
    target.recycelLv = null;
    target.textTop = null;
    target.mSuspensionBar = null;
  }
}
