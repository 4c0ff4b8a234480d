/*
 * Binds OrgFirmIssueActivity's two view fields to their layout views and sends taps on rel_back to
 * onViewClicked; unbind clears both fields so the activity stops holding those views.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

@SuppressWarnings("unchecked")
public class OrgFirmIssueActivity$$ViewBinder<T extends OrgFirmIssueActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so the
        // layout must contain rel_back.
        view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
        target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvListView = finder.castView(finder.findRequiredView(source, R.id.rv_list_view, "field 'rvListView'"), R.id.rv_list_view, "field 'rvListView'");
    }

    @Override
    public void unbind(T target) {
        target.relBack = null;
        target.rvListView = null;
    }
}
