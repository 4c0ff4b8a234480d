/*
 * Binds the views of InterTextActivity to its fields and routes clicks to its onClick method. bind
 * looks up each required view by id in source, casts it into the matching field of target, and
 * attaches a listener to six of the nine views that forwards the clicked view to target.onClick.
 * unbind clears the same nine fields. bind must run before the activity touches any of these
 * fields, and unbind releases them afterwards.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class InterTextActivity$$ViewBinder<T extends InterTextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, so the same code works for any root that holds
   * these ids; every lookup is required, so a layout lacking any of the nine ids makes bind fail
   * before the later fields are assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the id is missing, naming the
    // field (and method) that needed it.
    view = finder.findRequiredView(source, R.id.editable_ll, "field 'editable_ll'");
    target.editable_ll = finder.castView(view, R.id.editable_ll, "field 'editable_ll'");
    view = finder.findRequiredView(source, R.id.editable_sv, "field 'editable_sv'");
    target.editable_sv = finder.castView(view, R.id.editable_sv, "field 'editable_sv'");
    view = finder.findRequiredView(source, R.id.edit_tea_back, "field 'editTeaBack' and method 'onClick'");
    target.editTeaBack = finder.castView(view, R.id.edit_tea_back, "field 'editTeaBack'");
    // The debouncing base class drops a click that arrives while an earlier one is still being
    // handled, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0)
          ;
        }
      });
    // button is bound as a field only, with no listener, so its clicks never reach onClick.
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.edit_send, "field 'editSend' and method 'onClick'");
    target.editSend = finder.castView(view, R.id.edit_send, "field 'editSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0)
          ;
        }
      });
    view = finder.findRequiredView(source, R.id.editable_et, "field 'editableEt' and method 'onClick'");
    target.editableEt = finder.castView(view, R.id.editable_et, "field 'editableEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0)
          ;
        }
      });
    view = finder.findRequiredView(source, R.id.editable_tv, "field 'editableTv' and method 'onClick'");
    target.editableTv = finder.castView(view, R.id.editable_tv, "field 'editableTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0)
          ;
        }
      });
    view = finder.findRequiredView(source, R.id.triangle_down, "field 'triangleDown' and method 'onClick'");
    target.triangleDown = finder.castView(view, R.id.triangle_down, "field 'triangleDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0)
          ;
        }
      });
    view = finder.findRequiredView(source, R.id.editable_iv, "field 'editableIv' and method 'onClick'");
    target.editableIv = finder.castView(view, R.id.editable_iv, "field 'editableIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0)
          ;
        }
      });
  }

  /**
   * Each field set in bind is nulled here, so the activity no longer holds its views after
   * teardown; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.editable_ll = null;
    target.editable_sv = null;
    target.editTeaBack = null;
    target.button = null;
    target.editSend = null;
    target.editableEt = null;
    target.editableTv = null;
    target.triangleDown = null;
    target.editableIv = null;
  }
}
