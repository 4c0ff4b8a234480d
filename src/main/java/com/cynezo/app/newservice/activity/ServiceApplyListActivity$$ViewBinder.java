/*
 * Connects ServiceApplyListActivity to its inflated layout for ButterKnife. bind looks up seven
 * views by id and casts each into the matching activity field. It gives the logo and back images
 * click listeners that both call onViewClicked. unbind nulls the same seven fields, so the
 * activity must not use them after unbinding.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ServiceApplyListActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.ServiceApplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description string when the id is absent, so every id
        // bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        // DebouncingOnClickListener ignores repeated taps in quick succession, so a burst of
        // clicks on logo or back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
        target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
        view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
        target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
        view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
        target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
        view = finder.findRequiredView(source, R.id.line_null, "field 'lineNull'");
        target.lineNull = finder.castView(view, R.id.line_null, "field 'lineNull'");
    }

    @Override public void unbind(T target) {
        // The fields cleared here must match the ones assigned in bind, or a view reference
        // outlives the unbinding.
        target.ivLogo = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.recyclerviewX = null;
        target.ivNull = null;
        target.tvNull = null;
        target.lineNull = null;
    }
}
