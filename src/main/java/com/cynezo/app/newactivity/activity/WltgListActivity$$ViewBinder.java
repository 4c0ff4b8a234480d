/*
 * Binds the three views WltgListActivity needs from its layout into its fields, and clears them
 * again on unbind.
 */
package com.cynezo.app.newactivity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WltgListActivity$$ViewBinder<T extends com.cynezo.app.newactivity.activity.WltgListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required view is looked up by id and then cast to the field's type; the quoted
        // field name labels the error that ButterKnife raises when the lookup or cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.Down_back, "field 'ivWltg'");
        target.ivWltg = finder.castView(view, R.id.Down_back, "field 'ivWltg'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rvWltg'");
        target.rvWltg = finder.castView(view, R.id.rv, "field 'rvWltg'");
        view = finder.findRequiredView(source, R.id.none_rl, "field 'noneRl'");
        target.noneRl = finder.castView(view, R.id.none_rl, "field 'noneRl'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once binding ends.
        target.ivWltg = null;
        target.rvWltg = null;
        target.noneRl = null;
    }
}
