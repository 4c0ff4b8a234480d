/*
 * Copies OrgDynamicFragment's list and empty-state views from the source into the target's rv and
 * emptyll fields, and fails if either view is missing. unbind sets both fields back to null so the
 * fragment stops holding the destroyed views.
 */
package com.cynezo.app.origanzition.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class OrgDynamicFragment$$ViewBinder<T extends OrgDynamicFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.emptyll, "field 'emptyll'");
        target.emptyll = finder.castView(view, R.id.emptyll, "field 'emptyll'");
    }

    @Override public void unbind(T target) {
        target.rv = null;
        target.emptyll = null;
    }
}
