/*
 * Binds ten views of the upload-file screen by resource id into the target activity's fields and
 * sends clicks on four of them to the activity's onClick. bind must run before the activity reads
 * any of those fields, and unbind clears the same ten fields afterwards. The activity's onClick
 * dispatches on the view id, so each listener here forwards the clicked view unchanged.
 */
package com.cynezo.app.venturecapital.create;

import android.view.View;

import com.cynezo.app.R;

public class ProjectUploadFileActivity$$ViewBinder<T extends ProjectUploadFileActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the id is missing from the layout, so
   * every view bound here must exist in the layout being bound.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second click that comes in before the first one has been
    // handled, which keeps a double tap from, say, starting two activities.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // title is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.linear_uploading, "field 'linearUploading' and method 'onClick'");
    target.linearUploading = finder.castView(view, R.id.linear_uploading, "field 'linearUploading'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_uploadlist, "field 'linearUploadlist'");
    target.linearUploadlist = finder.castView(view, R.id.linear_uploadlist, "field 'linearUploadlist'");
    view = finder.findRequiredView(source, R.id.file_name, "field 'fileName'");
    target.fileName = finder.castView(view, R.id.file_name, "field 'fileName'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_reminder, "field 'textReminder'");
    target.textReminder = finder.castView(view, R.id.text_reminder, "field 'textReminder'");
    view = finder.findRequiredView(source, R.id.text_getdata, "field 'textGetdata' and method 'onClick'");
    target.textGetdata = finder.castView(view, R.id.text_getdata, "field 'textGetdata'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding its views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.linearUploading = null;
    target.linearUploadlist = null;
    target.fileName = null;
    target.btnOver = null;
    target.recycler = null;
    target.textReminder = null;
    target.textGetdata = null;
    target.tv = null;
  }
}
