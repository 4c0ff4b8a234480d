/*
 * Connects the editor activity's eight view fields to views in its layout by id, and sends clicks
 * on six of them to the activity's single onClick handler. bind must run before the activity reads
 * any of these fields, and unbind clears them again. Each lookup is required, so a layout without
 * one of the ids fails during bind and the description string names the field in the error.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Typed on the activity subclass so one binder serves EditableTextViewActivity and any subclass,
 * writing straight into its package-visible fields.
 */
public class EditableTextViewActivity$$ViewBinder<T extends EditableTextViewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder searches source for each id; view is reused for every lookup, so each field is
     * cast and each listener is attached before the next lookup overwrites it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.editable_ll, "field 'editable_ll'");
        target.editable_ll = finder.castView(view, R.id.editable_ll, "field 'editable_ll'");
        view = finder.findRequiredView(source, R.id.editable_sv, "field 'editable_sv'");
        target.editable_sv = finder.castView(view, R.id.editable_sv, "field 'editable_sv'");
        view = finder.findRequiredView(source, R.id.edit_tea_back, "field 'editTeaBack' and method 'onClick'");
        target.editTeaBack = finder.castView(view, R.id.edit_tea_back, "field 'editTeaBack'");
        // The debouncing listener drops clicks that arrive before the pending one has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.edit_send, "field 'editSend' and method 'onClick'");
        target.editSend = finder.castView(view, R.id.edit_send, "field 'editSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // The EditText gets a click handler too, so tapping it opens the soft keyboard through
        // onClick.
        view = finder.findRequiredView(source, R.id.editable_et, "field 'editableEt' and method 'onClick'");
        target.editableEt = finder.castView(view, R.id.editable_et, "field 'editableEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.editable_tv, "field 'editableTv' and method 'onClick'");
        target.editableTv = finder.castView(view, R.id.editable_tv, "field 'editableTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.triangle_down, "field 'triangleDown' and method 'onClick'");
        target.triangleDown = finder.castView(view, R.id.triangle_down, "field 'triangleDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.editable_iv, "field 'editableIv' and method 'onClick'");
        target.editableIv = finder.castView(view, R.id.editable_iv, "field 'editableIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Only the field references are cleared; the click listeners stay on the views, which keep
   * referring to target.
   */
  @Override public void unbind(T target) {
    target.editable_ll = null;
    target.editable_sv = null;
    target.editTeaBack = null;
    target.editSend = null;
    target.editableEt = null;
    target.editableTv = null;
    target.triangleDown = null;
    target.editableIv = null;
  }
}
