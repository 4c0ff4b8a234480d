/*
 * Connects each @Bind field of BuyCourseAdapter.MyHolder to its view in the inflated item layout,
 * and clears those fields again. bind looks up each id with findRequiredView, whose label string
 * names the field when the view is absent. castView then assigns the view to the target field's
 * type. unbind sets the same eight fields back to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class BuyCourseAdapter$MyHolder$$ViewBinder<T extends BuyCourseAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife.bind(this, view) in MyHolder's constructor arrives here with source being the
     * item view, so every field is filled before setData runs.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.integral, "field 'integral'");
        target.integral = finder.castView(view, R.id.integral, "field 'integral'");
        view = finder.findRequiredView(source, R.id.horizontal_layout, "field 'horizontalLayout'");
        target.horizontalLayout = finder.castView(view, R.id.horizontal_layout, "field 'horizontalLayout'");
        view = finder.findRequiredView(source, R.id.horizontal_end, "field 'horizontalEnd'");
        target.horizontalEnd = finder.castView(view, R.id.horizontal_end, "field 'horizontalEnd'");
        view = finder.findRequiredView(source, R.id.discuss_write, "field 'discussWrite'");
        target.discussWrite = finder.castView(view, R.id.discuss_write, "field 'discussWrite'");
    }

    /**
     * Clears every field that bind set, so the holder keeps no view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.img = null;
        target.title = null;
        target.name = null;
        target.time = null;
        target.integral = null;
        target.horizontalLayout = null;
        target.horizontalEnd = null;
        target.discussWrite = null;
    }
}
