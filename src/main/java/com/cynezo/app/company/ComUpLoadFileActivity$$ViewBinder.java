/*
 * Binds ComUpLoadFileActivity's back button and its two upload-option rows by id. Taps on all
 * three go to a single onClick(View), which tells them apart by view id. unbind nulls the same
 * three fields.
 */
package com.cynezo.app.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ComUpLoadFileActivity$$ViewBinder<T extends ComUpLoadFileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails if its id is missing, so the layout must contain all three
        // views.
        view = (View) finder.findRequiredView(source, R.id.com_upload_back, "field 'comUploadBack' and method 'onClick'");
        target.comUploadBack = finder.castView(view, R.id.com_upload_back, "field 'comUploadBack'");
        // The clicked view p0 is passed on so onClick can switch on its id. The debouncing wrapper
        // drops a tap that comes before the previous one was handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view is reused: each listener is attached right after its field is set, before
        // view is reassigned to the next id.
        view = (View) finder.findRequiredView(source, R.id.com_upload_computer, "field 'comUploadComputer' and method 'onClick'");
        target.comUploadComputer = finder.castView(view, R.id.com_upload_computer, "field 'comUploadComputer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.com_upload_phone, "field 'comUploadPhone' and method 'onClick'");
        target.comUploadPhone = finder.castView(view, R.id.com_upload_phone, "field 'comUploadPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this the activity keeps no view references from the binding.
        target.comUploadBack = null;
        target.comUploadComputer = null;
        target.comUploadPhone = null;
    }
}
