/*
 * Connects the views in TutorDynamicActivity's layout to the activity's fields through
 * ButterKnife's finder, and disconnects them again. bind finds each required view by id and casts
 * it to the field's type. For the back button it also adds a click listener that passes clicks on
 * to the activity's onClick. unbind sets the same five fields back to null so the activity stops
 * holding its views.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class TutorDynamicActivity$$ViewBinder<T extends com.cynezo.app.myschool.fragment.TutorDynamicActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Only the back view needs this local, because it gets both a field and a listener.
        View view;
        // findRequiredView fails when the id is missing from the source, and the message names
        // both the field and the method that depend on it.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap on
        // back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView checks the found view against the declared field type before the assignment.
        target.ava = finder.castView((View) finder.findRequiredView(source, R.id.ava, "field 'ava'"), R.id.ava, "field 'ava'");
        target.Title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'Title'"), R.id.title, "field 'Title'");
        target.myEnterRv = finder.castView((View) finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'"), R.id.my_enter_rv, "field 'myEnterRv'");
        target.myRefresh = finder.castView((View) finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'"), R.id.my_refresh, "field 'myRefresh'");
    }

    @Override
    public void unbind(T target) {
        // The order matches bind, and after this call the fields must not be used until bind runs
        // again.
        target.back = null;
        target.ava = null;
        target.Title = null;
        target.myEnterRv = null;
        target.myRefresh = null;
    }
}
