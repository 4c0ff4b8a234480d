/*
 * Looks up each of the screen's views by resource ID inside the given source and stores it, cast
 * to the field's type, in the matching field of the target activity, then clears those fields
 * again on unbind. The finish view also gets a click listener that forwards to the activity's
 * onViewClicked, so bind must run before any of these fields or that handler are used.
 */
package com.cynezo.app.classroom;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;

public class WkIndexActivity$$ViewBinder<T extends WkIndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description when the ID is absent from the
        // source, so a layout lacking any of these seven IDs fails at bind time instead of leaving
        // a null field.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = finder.castView(view, R.id.finish, "field 'finish'");
        // The debouncing listener drops a repeat tap that comes in before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_web_top, "field 'rlWebTop'");
        target.rlWebTop = finder.castView(view, R.id.rl_web_top, "field 'rlWebTop'");
        view = (View) finder.findRequiredView(source, R.id.hrv, "field 'hrv'");
        target.hrv = finder.castView(view, R.id.hrv, "field 'hrv'");
        view = (View) finder.findRequiredView(source, R.id.xrv, "field 'xrv'");
        target.xrv = finder.castView(view, R.id.xrv, "field 'xrv'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.nsv, "field 'nsv'");
        target.nsv = finder.castView(view, R.id.nsv, "field 'nsv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the inflated views; they stay
        // null until bind runs again.
        target.title = null;
        target.finish = null;
        target.rlWebTop = null;
        target.hrv = null;
        target.xrv = null;
        target.swipeRefreshLayout = null;
        target.nsv = null;
    }
}
