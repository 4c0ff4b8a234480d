/*
 * Binds the share fragment's list and empty-state views to the views with matching ids in the
 * given source, and clears them again. Each lookup is required, so a missing id fails with the
 * quoted field name in its message. castView converts each found view to the type of the field
 * that receives it.
 */
package com.cynezo.app.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceShareFragment$$ViewBinder<T extends ServiceShareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'"), R.id.fragment_recyclerview, "field 'recyclerView'");
        target.line_null = finder.castView((View) finder.findRequiredView(source, R.id.line_null, "field 'line_null'"), R.id.line_null, "field 'line_null'");
        target.iv_null = finder.castView((View) finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'"), R.id.iv_null, "field 'iv_null'");
        target.tv_null = finder.castView((View) finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'"), R.id.tv_null, "field 'tv_null'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the fragment from keeping views after they are destroyed.
        target.recyclerView = null;
        target.line_null = null;
        target.iv_null = null;
        target.tv_null = null;
    }
}
