/*
 * Binds the twelve views of YourIdentityActivity's layout into its fields and sends clicks on the
 * back arrow and on the student, teacher and worker rows to the activity's onViewClicked; unbind
 * nulls those twelve fields again. Every lookup is required, so the layout must contain all twelve
 * ids, and bind must run once that layout is in place on source.
 */
package com.cynezo.app.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class YourIdentityActivity$$ViewBinder<T extends YourIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For each of the four clickable views the found View is held in the reused local, so the same
    // object can be cast into the field and given a listener before the local is overwritten.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one expression, since they need no listener.
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // Each identity has an image, which initView marks with a check, and a row container whose id
    // onViewClicked switches on.
    target.ivStudent = finder.castView(finder.findRequiredView(source, R.id.iv_student, "field 'ivStudent'"), R.id.iv_student, "field 'ivStudent'");
    view = finder.findRequiredView(source, R.id.ll_student, "field 'llStudent' and method 'onViewClicked'");
    target.llStudent = finder.castView(view, R.id.ll_student, "field 'llStudent'");
    // The listener forwards the clicked row itself, so the activity tells student, teacher and
    // worker apart by view id alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeacher = finder.castView(finder.findRequiredView(source, R.id.iv_teacher, "field 'ivTeacher'"), R.id.iv_teacher, "field 'ivTeacher'");
    view = finder.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onViewClicked'");
    target.llTeacher = finder.castView(view, R.id.ll_teacher, "field 'llTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWorker = finder.castView(finder.findRequiredView(source, R.id.iv_worker, "field 'ivWorker'"), R.id.iv_worker, "field 'ivWorker'");
    view = finder.findRequiredView(source, R.id.ll_worker, "field 'llWorker' and method 'onViewClicked'");
    target.llWorker = finder.castView(view, R.id.ll_worker, "field 'llWorker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be released; the activity's click handler would see null
    // here if it ran after unbind.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.tvTitle = null;
    target.ivStudent = null;
    target.llStudent = null;
    target.ivTeacher = null;
    target.llTeacher = null;
    target.ivWorker = null;
    target.llWorker = null;
  }
}
