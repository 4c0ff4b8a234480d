/*
 * Connects each view field of a NewServiceIntegerAdapter.MyHolder to the view with the matching id
 * inside its item layout, and clears those fields again. bind looks every id up in the source view
 * through the ButterKnife finder and casts it to the field's declared type, and unbind sets the
 * same seven fields back to null.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewServiceIntegerAdapter$MyHolder$$ViewBinder<T extends NewServiceIntegerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these seven ids makes binding
   * fail rather than leave a field null; the quoted text only names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interview_com_title, "field 'interviewComTitle'");
    target.interviewComTitle = finder.castView(view, R.id.interview_com_title, "field 'interviewComTitle'");
    view = finder.findRequiredView(source, R.id.interview_com_num, "field 'interviewComNum'");
    target.interviewComNum = finder.castView(view, R.id.interview_com_num, "field 'interviewComNum'");
    view = finder.findRequiredView(source, R.id.interview_com_type, "field 'interviewComType'");
    target.interviewComType = finder.castView(view, R.id.interview_com_type, "field 'interviewComType'");
    view = finder.findRequiredView(source, R.id.lecture_com_ll, "field 'lectureComLl'");
    target.lectureComLl = finder.castView(view, R.id.lecture_com_ll, "field 'lectureComLl'");
    view = finder.findRequiredView(source, R.id.ll_write, "field 'll_write'");
    target.ll_write = finder.castView(view, R.id.ll_write, "field 'll_write'");
    view = finder.findRequiredView(source, R.id.inter_name, "field 'inter_name'");
    target.inter_name = finder.castView(view, R.id.inter_name, "field 'inter_name'");
    view = finder.findRequiredView(source, R.id.interview_com_type_com, "field 'interview_com_type_com'");
    target.interview_com_type_com = finder.castView(view, R.id.interview_com_type_com, "field 'interview_com_type_com'");
  }

  /**
   * Releases the holder's view references; the holder must be bound again before its views are
   * used after this.
   */
  @Override public void unbind(T target) {
    target.interviewComTitle = null;
    target.interviewComNum = null;
    target.interviewComType = null;
    target.lectureComLl = null;
    target.ll_write = null;
    target.inter_name = null;
    target.interview_com_type_com = null;
  }
}
