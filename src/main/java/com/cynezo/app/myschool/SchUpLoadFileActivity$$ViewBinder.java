/*
 * Binds three views of the upload-source screen onto the activity's fields and sends their clicks
 * to the activity's onClick. bind looks up each view by resource id, casts it into the matching
 * field and attaches a listener. unbind clears the same three fields.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SchUpLoadFileActivity$$ViewBinder<T extends com.cynezo.app.myschool.SchUpLoadFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for an id missing from the layout, and the quoted text names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.com_upload_back, "field 'comUploadBack' and method 'onClick'");
    target.comUploadBack = finder.castView(view, R.id.com_upload_back, "field 'comUploadBack'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap on back or on an upload choice reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.com_upload_computer, "field 'comUploadComputer' and method 'onClick'");
    target.comUploadComputer = finder.castView(view, R.id.com_upload_computer, "field 'comUploadComputer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.com_upload_phone, "field 'comUploadPhone' and method 'onClick'");
    target.comUploadPhone = finder.castView(view, R.id.com_upload_phone, "field 'comUploadPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.comUploadBack = null;
    target.comUploadComputer = null;
    target.comUploadPhone = null;
  }
}
