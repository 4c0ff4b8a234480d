/*
 * Connects MyClanderAcitvity to its layout. bind looks up each view by id in source through the
 * Finder, casts it to the type of the target field and stores it there. For ten of the views it
 * also installs a click listener that forwards to target.onViewClicked, whose switch on the view
 * id picks the action. unbind clears the same twenty fields on the target. Every lookup goes
 * through findRequiredView, so a layout missing any of these ids fails inside bind, and the quoted
 * description names the field in the error.
 */
package com.cynezo.app.cladner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyClanderAcitvity$$ViewBinder<T extends com.cynezo.app.cladner.MyClanderAcitvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so that one found instance gets both the field assignment
    // and the listener.
    View view;
    // The quoted description is what findRequiredView and castView put into their error when the
    // id is absent or the view has another type.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Every
    // listener here routes to the single onViewClicked, so a new clickable view needs both a
    // lookup here and a case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are looked up and cast in one expression, since the found view is
    // not needed again.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = finder.castView(view, R.id.last, "field 'last'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTv = finder.castView(finder.findRequiredView(source, R.id.top_tv, "field 'topTv'"), R.id.top_tv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiantou = finder.castView(finder.findRequiredView(source, R.id.jiantou, "field 'jiantou'"), R.id.jiantou, "field 'jiantou'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.miui9Calendar = finder.castView(finder.findRequiredView(source, R.id.miui9Calendar, "field 'miui9Calendar'"), R.id.miui9Calendar, "field 'miui9Calendar'");
    view = finder.findRequiredView(source, R.id.back_shadow, "field 'backShadow' and method 'onViewClicked'");
    // No castView here, because the backShadow field is declared as plain View and the found view
    // can be assigned as it is.
    target.backShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_close, "field 'tabClose' and method 'onViewClicked'");
    target.tabClose = finder.castView(view, R.id.tab_close, "field 'tabClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = finder.castView(view, R.id.commit_tv, "field 'commitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = finder.castView(finder.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv'"), R.id.start_time_tv, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.start_rl, "field 'startRl' and method 'onViewClicked'");
    target.startRl = finder.castView(view, R.id.start_rl, "field 'startRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeTv = finder.castView(finder.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv'"), R.id.end_time_tv, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.endtime_rl, "field 'endtimeRl' and method 'onViewClicked'");
    target.endtimeRl = finder.castView(view, R.id.endtime_rl, "field 'endtimeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = finder.castView(finder.findRequiredView(source, R.id.et, "field 'et'"), R.id.et, "field 'et'");
    target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    target.tab_title = finder.castView(finder.findRequiredView(source, R.id.tab_title, "field 'tab_title'"), R.id.tab_title, "field 'tab_title'");
    // The jiantou_rl click toggles the calendar between week and month. jiantou, bound above
    // without a listener, only has its arrow image swapped by the activity.
    view = finder.findRequiredView(source, R.id.jiantou_rl, "field 'jiantou_rl' and method 'onViewClicked'");
    target.jiantou_rl = finder.castView(view, R.id.jiantou_rl, "field 'jiantou_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null exactly the fields that bind assigned; the listeners that bind put on the views
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.add = null;
    target.last = null;
    target.topTv = null;
    target.next = null;
    target.jiantou = null;
    target.rv = null;
    target.miui9Calendar = null;
    target.backShadow = null;
    target.tabClose = null;
    target.commitTv = null;
    target.startTimeTv = null;
    target.startRl = null;
    target.endTimeTv = null;
    target.endtimeRl = null;
    target.et = null;
    target.tab = null;
    target.tab_title = null;
    target.jiantou_rl = null;
  }
}
