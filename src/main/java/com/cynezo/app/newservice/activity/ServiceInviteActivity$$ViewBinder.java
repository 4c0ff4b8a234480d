/*
 * Binds the invite screen's back button, list and refresh layout into fields of a
 * ServiceInviteActivity, and releases them again. bind looks each view up by id through the
 * Finder, casts it to the field's type and sends back-button taps to the activity's onClick.
 * unbind nulls the same three fields so the activity no longer holds those views.
 */
package com.cynezo.app.newservice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class ServiceInviteActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.ServiceInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.invite_back, "field 'inviteBack' and method 'onClick'");
        target.inviteBack = finder.castView(view, R.id.invite_back, "field 'inviteBack'");
        // ButterKnife's debouncing listener ignores a second tap that arrives before the first one
        // has been handled, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.invite_lv, "field 'recyclerView'"), R.id.invite_lv, "field 'recyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.invite_rv, "field 'mRefreshLayout'"), R.id.invite_rv, "field 'mRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.inviteBack = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
