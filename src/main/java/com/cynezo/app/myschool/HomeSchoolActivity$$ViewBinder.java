/*
 * Connects HomeSchoolActivity's layout_guanjia_pager view to the activity's onClick through
 * ButterKnife. It wraps the call in a DebouncingOnClickListener so that rapid repeated taps are
 * collapsed into one.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class HomeSchoolActivity$$ViewBinder<T extends HomeSchoolActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_guanjia_pager, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nothing needs clearing here, because bind sets no field on the target, only a listener on
     * the view.
     */
    @Override
    public void unbind(T target) {
    }
}
