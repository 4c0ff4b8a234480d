/*
 * Connects each MyCollectionActivity view field to its layout view, routes clicks to the
 * activity's single onClick handler, and clears those fields again. bind looks up every required
 * view in the source by resource id and casts it into the matching field. For ten of the views, it
 * also attaches a debouncing listener that forwards the clicked view to target.onClick. unbind
 * nulls the same nineteen fields, so the activity no longer references those views afterwards.
 * bind must run before the activity reads any field.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyCollectionActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.MyCollectionActivity>
      implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough to cast it and, where needed,
    // attach its listener; the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source. The description string only feeds
    // that error message, naming both the field and the click method that depend on the view.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
    // castView casts to the field's declared type (ImageView here) and reports the field name if
    // the view is of another type.
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // The listener goes on the view just found. A debouncing listener drops a click that arrives
    // before the previous click's reset has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick tells the ten click targets
        // apart by view.getId().
        target.onClick(p0);
      }
    });
    // Same find, cast and listen sequence as above, repeated for each clickable row; every row
    // shares the one onClick.
    view = finder.findRequiredView(source, R.id.linear_article, "field 'linearArticle' and method 'onClick'");
    target.linearArticle = finder.castView(view, R.id.linear_article, "field 'linearArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_questions, "field 'linearQuestions' and method 'onClick'");
    target.linearQuestions = finder.castView(view, R.id.linear_questions, "field 'linearQuestions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_demand, "field 'linearDemand' and method 'onClick'");
    target.linearDemand = finder.castView(view, R.id.linear_demand, "field 'linearDemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_topic, "field 'linearTopic' and method 'onClick'");
    target.linearTopic = finder.castView(view, R.id.linear_topic, "field 'linearTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_discuss, "field 'linearDiscuss' and method 'onClick'");
    target.linearDiscuss = finder.castView(view, R.id.linear_discuss, "field 'linearDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lecture_discuss, "field 'lectureDiscuss' and method 'onClick'");
    target.lectureDiscuss = finder.castView(view, R.id.lecture_discuss, "field 'lectureDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_new, "field 'activityNew' and method 'onClick'");
    target.activityNew = finder.castView(view, R.id.activity_new, "field 'activityNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the count text views are bound without listeners, so tapping them triggers nothing
    // through this binder; their description strings name only the field.
    view = finder.findRequiredView(source, R.id.news_count, "field 'newsCount'");
    target.newsCount = finder.castView(view, R.id.news_count, "field 'newsCount'");
    view = finder.findRequiredView(source, R.id.ask_count, "field 'askCount'");
    target.askCount = finder.castView(view, R.id.ask_count, "field 'askCount'");
    view = finder.findRequiredView(source, R.id.demand_count, "field 'demandCount'");
    target.demandCount = finder.castView(view, R.id.demand_count, "field 'demandCount'");
    view = finder.findRequiredView(source, R.id.discuss_count, "field 'discussCount'");
    target.discussCount = finder.castView(view, R.id.discuss_count, "field 'discussCount'");
    view = finder.findRequiredView(source, R.id.dis_count, "field 'disCount'");
    target.disCount = finder.castView(view, R.id.dis_count, "field 'disCount'");
    view = finder.findRequiredView(source, R.id.activity_count, "field 'activityCount'");
    target.activityCount = finder.castView(view, R.id.activity_count, "field 'activityCount'");
    view = finder.findRequiredView(source, R.id.lecture_count, "field 'lectureCount'");
    target.lectureCount = finder.castView(view, R.id.lecture_count, "field 'lectureCount'");
    view = finder.findRequiredView(source, R.id.ask_course, "field 'askCourse'");
    target.askCourse = finder.castView(view, R.id.ask_course, "field 'askCourse'");
    // Every id bound here must exist in the activity's layout, or bind stops with an exception at
    // the first one that is missing.
    view = finder.findRequiredView(source, R.id.linear_course, "field 'linearCourse' and method 'onClick'");
    target.linearCourse = finder.castView(view, R.id.linear_course, "field 'linearCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable row; like the others, its taps reach onClick, which switches on
    // R.id.linear_past_lecture.
    view = finder.findRequiredView(source, R.id.linear_past_lecture, "field 'linearPastLecture' and method 'onClick'");
    target.linearPastLecture = finder.castView(view, R.id.linear_past_lecture, "field 'linearPastLecture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last field bound: a plain text view that the activity's onSuccess fills with a lecture
    // count.
    view = finder.findRequiredView(source, R.id.lecture_collection, "field 'lectureCollection'");
    target.lectureCollection = finder.castView(view, R.id.lecture_collection, "field 'lectureCollection'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here in the same order, so a field added to bind needs a
    // matching line here.
    target.DownBack = null;
    target.linearArticle = null;
    target.linearQuestions = null;
    target.linearDemand = null;
    target.linearTopic = null;
    target.linearDiscuss = null;
    target.lectureDiscuss = null;
    target.activityNew = null;
    target.newsCount = null;
    target.askCount = null;
    target.demandCount = null;
    target.discussCount = null;
    target.disCount = null;
    target.activityCount = null;
    target.lectureCount = null;
    target.askCourse = null;
    target.linearCourse = null;
    target.linearPastLecture = null;
    target.lectureCollection = null;
  }
}
