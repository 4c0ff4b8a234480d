/*
 * Binds ComInviteActivity's back button, list and refresh layout by id into its fields, and sends
 * taps on the back button to the activity's onClick. unbind clears the same three fields.
 */
package com.cynezo.app.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class ComInviteActivity$$ViewBinder<T extends ComInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the inflated layout must contain all
        // three ids.
        view = (View) finder.findRequiredView(source, R.id.invite_back, "field 'inviteBack' and method 'onClick'");
        target.inviteBack = finder.castView(view, R.id.invite_back, "field 'inviteBack'");
        // The debouncing listener ignores a tap that arrives before the previous one was handled,
        // so a quick double tap finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.invite_lv, "field 'recyclerView'"), R.id.invite_lv, "field 'recyclerView'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.invite_rv, "field 'mRefreshLayout'"), R.id.invite_rv, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbinding, the activity no longer holds references to these views.
        target.inviteBack = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
