/*
 * Connects InspectPickActivity's three view fields to the views with matching ids in the given
 * source, and sets them back to null on unbind; no click listeners are set here, because the
 * activity registers its own in initView.
 */
package com.cynezo.app.other;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class InspectPickActivity$$ViewBinder<T extends InspectPickActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error ButterKnife raises when the id is
        // not found or the view cannot be cast.
        view = finder.findRequiredView(source, R.id.photoview, "field 'photoview'");
        target.photoview = finder.castView(view, R.id.photoview, "field 'photoview'");
        view = finder.findRequiredView(source, R.id.demand_back, "field 'demandBack'");
        target.demandBack = finder.castView(view, R.id.demand_back, "field 'demandBack'");
        view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
    }

    @Override public void unbind(T target) {
        target.photoview = null;
        target.demandBack = null;
        target.deleteBtn = null;
    }
}
