/*
 * Binds ServiceInterAdapter.MyHolder by looking up its title and count TextViews, its type Button
 * and its two LinearLayout click areas by id, casting each view to its field type. No click
 * listeners are set here, because MyHolder's constructor attaches them after binding. unbind nulls
 * all five fields.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceInterAdapter$MyHolder$$ViewBinder<T extends ServiceInterAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the inflated row and names the field
    // in the message, so all five ids must be in the layout.
    view = (View) finder.findRequiredView(source, R.id.interview_com_title, "field 'interviewComTitle'");
    target.interviewComTitle = finder.castView(view, R.id.interview_com_title, "field 'interviewComTitle'");
    view = (View) finder.findRequiredView(source, R.id.interview_com_num, "field 'interviewComNum'");
    target.interviewComNum = finder.castView(view, R.id.interview_com_num, "field 'interviewComNum'");
    view = (View) finder.findRequiredView(source, R.id.interview_com_type, "field 'interviewComType'");
    target.interviewComType = finder.castView(view, R.id.interview_com_type, "field 'interviewComType'");
    view = (View) finder.findRequiredView(source, R.id.lecture_com_ll, "field 'lectureComLl'");
    target.lectureComLl = finder.castView(view, R.id.lecture_com_ll, "field 'lectureComLl'");
    view = (View) finder.findRequiredView(source, R.id.ll_write, "field 'll_write'");
    target.ll_write = finder.castView(view, R.id.ll_write, "field 'll_write'");
  }

  @Override
  public void unbind(T target) {
    target.interviewComTitle = null;
    target.interviewComNum = null;
    target.interviewComType = null;
    target.lectureComLl = null;
    target.ll_write = null;
  }
}
