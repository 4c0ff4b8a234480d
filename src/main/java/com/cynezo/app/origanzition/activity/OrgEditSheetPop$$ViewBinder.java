/*
 * Binds the sheet's three options to fields on OrgEditSheetPop and sends a click on any of them to
 * the single onViewClicked(View) handler, which tells them apart by view id. bind looks up each
 * view as required, casts it to the field's type and sets a debounced listener. unbind clears only
 * the fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OrgEditSheetPop$$ViewBinder<T extends OrgEditSheetPop> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup; every field is set, and its listener
        // attached, before the next lookup overwrites the variable.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
        target.tvAddFriend = (TextView) finder.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'");
        // The clicked view is passed through so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_phone, "field 'tvAddPhone' and method 'onViewClicked'");
        target.tvAddPhone = (TextView) finder.castView(view, R.id.tv_add_phone, "field 'tvAddPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind stay on the views; only the references are dropped.
        target.tvAddFriend = null;
        target.tvAddPhone = null;
        target.tvCancel = null;
    }
}
