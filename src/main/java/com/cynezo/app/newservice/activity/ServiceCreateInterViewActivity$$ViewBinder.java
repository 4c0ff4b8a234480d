/*
 * Wires the interview form's seven view fields to their layout views and forwards clicks on the
 * back button, header row, members row and save button to the activity's onClick. bind finds each
 * id through the Finder, casts it to the field type and assigns it. Each of those four views gets
 * its own debouncing listener. unbind sets all seven fields back to null.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ServiceCreateInterViewActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.ServiceCreateInterViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  // A missing id makes the required lookup fail with the quoted field and method description, so
  // the layout must contain all seven ids for binding to finish.
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_interview_back, "field 'createInterviewBack' and method 'onClick'");
    target.createInterviewBack = finder.castView(view, R.id.create_interview_back, "field 'createInterviewBack'");
    // Because the listener debounces, a second click arriving before its posted reset runs is
    // ignored, so one tap on save sends at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Title, limit and member views receive no listener; only the four views bound with a listener
    // send clicks to onClick.
    target.createInterviewTitle = finder.castView(finder.<View>findRequiredView(source, R.id.create_interview_title, "field 'createInterviewTitle'"), R.id.create_interview_title, "field 'createInterviewTitle'");
    view = finder.findRequiredView(source, R.id.ll_create_interview, "field 'llCreateInterview' and method 'onClick'");
    target.llCreateInterview = finder.castView(view, R.id.ll_create_interview, "field 'llCreateInterview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.createInterviewLimit = finder.castView(finder.<View>findRequiredView(source, R.id.create_interview_limit, "field 'createInterviewLimit'"), R.id.create_interview_limit, "field 'createInterviewLimit'");
    target.tvCreateInterviewMember = finder.castView(finder.<View>findRequiredView(source, R.id.tv_create_interview_member, "field 'tvCreateInterviewMember'"), R.id.tv_create_interview_member, "field 'tvCreateInterviewMember'");
    view = finder.findRequiredView(source, R.id.create_interview_members, "field 'createInterviewMembers' and method 'onClick'");
    target.createInterviewMembers = finder.castView(view, R.id.create_interview_members, "field 'createInterviewMembers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
    target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  // Drops the target's view references but leaves the listeners set in bind attached to the views.
  @Override public void unbind(T target) {
    target.createInterviewBack = null;
    target.createInterviewTitle = null;
    target.llCreateInterview = null;
    target.createInterviewLimit = null;
    target.tvCreateInterviewMember = null;
    target.createInterviewMembers = null;
    target.createLectureSave = null;
  }
}
