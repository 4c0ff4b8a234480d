/*
 * Binds the activity's view fields to its inflated layout and clears them again. bind looks up
 * each view by resource id through the ButterKnife finder, which throws when a required id is
 * missing. It then casts the view to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. The two methods must stay in step: a field added to bind
 * needs a matching null in unbind, or the activity keeps that view after unbinding.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * Generic over T so one binder serves the activity and any subclass of it, since it only touches
 * fields the activity declares.
 */
public class EXKetangpastActivity$$ViewBinder<T extends com.cynezo.app.newui.activity.EXKetangpastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each findRequiredView result is consumed by the
    // castView on the next line before the next lookup overwrites it.
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is absent or the
    // view has the wrong type, so it should track the field name.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.write_ll, "field 'write_ll'");
    target.write_ll = finder.castView(view, R.id.write_ll, "field 'write_ll'");
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.details_close, "field 'detailsClose'");
    target.detailsClose = finder.castView(view, R.id.details_close, "field 'detailsClose'");
    view = finder.findRequiredView(source, R.id.course_title, "field 'course_title'");
    target.course_title = finder.castView(view, R.id.course_title, "field 'course_title'");
    view = finder.findRequiredView(source, R.id.cv, "field 'cv'");
    target.cv = finder.castView(view, R.id.cv, "field 'cv'");
    view = finder.findRequiredView(source, R.id.js, "field 'js'");
    target.js = finder.castView(view, R.id.js, "field 'js'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zy, "field 'zy'");
    target.zy = finder.castView(view, R.id.zy, "field 'zy'");
    view = finder.findRequiredView(source, R.id.relative_name, "field 'relativeName'");
    target.relativeName = finder.castView(view, R.id.relative_name, "field 'relativeName'");
    view = finder.findRequiredView(source, R.id.details_tv1, "field 'detailsTv1'");
    target.detailsTv1 = finder.castView(view, R.id.details_tv1, "field 'detailsTv1'");
    view = finder.findRequiredView(source, R.id.details_tv2, "field 'detailsTv2'");
    target.detailsTv2 = finder.castView(view, R.id.details_tv2, "field 'detailsTv2'");
    view = finder.findRequiredView(source, R.id.details_ll, "field 'detailsLl'");
    target.detailsLl = finder.castView(view, R.id.details_ll, "field 'detailsLl'");
    view = finder.findRequiredView(source, R.id.details_close2, "field 'detailsClose2'");
    target.detailsClose2 = finder.castView(view, R.id.details_close2, "field 'detailsClose2'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.cv2, "field 'cv2'");
    target.cv2 = finder.castView(view, R.id.cv2, "field 'cv2'");
    view = finder.findRequiredView(source, R.id.js2, "field 'js2'");
    target.js2 = finder.castView(view, R.id.js2, "field 'js2'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.zy2, "field 'zy2'");
    target.zy2 = finder.castView(view, R.id.zy2, "field 'zy2'");
    view = finder.findRequiredView(source, R.id.relative_name2, "field 'relativeName2'");
    target.relativeName2 = finder.castView(view, R.id.relative_name2, "field 'relativeName2'");
    view = finder.findRequiredView(source, R.id.unitRv, "field 'unitRv'");
    target.unitRv = finder.castView(view, R.id.unitRv, "field 'unitRv'");
    view = finder.findRequiredView(source, R.id.details_ll2, "field 'detailsLl2'");
    target.detailsLl2 = finder.castView(view, R.id.details_ll2, "field 'detailsLl2'");
    // Layout id swipe_lv feeds the field myRefresh; the id and field names differ here, so
    // renaming one does not rename the other.
    view = finder.findRequiredView(source, R.id.swipe_lv, "field 'myRefresh'");
    target.myRefresh = finder.castView(view, R.id.swipe_lv, "field 'myRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the view references so the activity can be collected after unbinding; bind
    // must run again before any of these fields are read.
    target.videoplayer = null;
    target.rv = null;
    target.write_ll = null;
    target.headerView = null;
    target.detailsClose = null;
    target.course_title = null;
    target.cv = null;
    target.js = null;
    target.name = null;
    target.zy = null;
    target.relativeName = null;
    target.detailsTv1 = null;
    target.detailsTv2 = null;
    target.detailsLl = null;
    target.detailsClose2 = null;
    target.title2 = null;
    target.cv2 = null;
    target.js2 = null;
    target.name2 = null;
    target.zy2 = null;
    target.relativeName2 = null;
    target.unitRv = null;
    target.detailsLl2 = null;
    target.myRefresh = null;
  }
}
