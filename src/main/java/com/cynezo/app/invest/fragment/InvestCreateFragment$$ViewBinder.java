/*
 * Butter Knife binder for InvestCreateFragment. bind looks up each view by id in source, casts it
 * onto the fragment's fields, and attaches debouncing click listeners that forward back and title
 * taps to target.onClick. unbind nulls the stored fields.
 */
package com.cynezo.app.invest.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class InvestCreateFragment$$ViewBinder<T extends com.cynezo.app.invest.fragment.InvestCreateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and its error message uses
        // the description string.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            target.onClick(view);
        }
        });
        view = finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'");
        target.myEnterRv = finder.castView(view, R.id.my_enter_rv, "field 'myEnterRv'");
        view = finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'");
        target.myRefresh = finder.castView(view, R.id.my_refresh, "field 'myRefresh'");
        // title gets only a listener and no field, so unbind has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.title, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            target.onClick(view);
        }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.myEnterRv = null;
        target.myRefresh = null;
    }
}
