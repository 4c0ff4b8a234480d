/*
 * Wires the investment-application screen's views for ButterKnife: bind looks up the back and
 * btnOver image views in the source, stores them on the target activity and sends both of their
 * clicks to its onClick. unbind clears the two fields so the activity no longer holds its views.
 */
package com.cynezo.app.venturecapital;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyInvestmentActivity$$ViewBinder<T extends ApplyInvestmentActivity> implements ButterKnife.ViewBinder<T> {
    public ApplyInvestmentActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // missing or renamed id shows up when binding.
        View view = (View)finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onClick\'");
        target.back = (ImageView)finder.castView(view, R.id.back, "field \'back\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.btn_over, "field \'btnOver\' and method \'onClick\'");
        target.btnOver = (ImageView)finder.castView(view, R.id.btn_over, "field \'btnOver\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.btnOver = null;
    }
}
