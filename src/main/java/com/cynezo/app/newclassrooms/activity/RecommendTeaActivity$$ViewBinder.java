/*
 * Fills a RecommendTeaActivity's view fields from the inflated layout. bind finds each view by id,
 * casts it to the field's type and stores it, and gives the back icon a click listener that calls
 * the activity's onClick. unbind sets the same three fields back to null.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class RecommendTeaActivity$$ViewBinder<T extends RecommendTeaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recommend_tea_back, "field 'recommendTeaBack' and method 'onClick'");
        target.recommendTeaBack = (ImageView) finder.castView(view, R.id.recommend_tea_back, "field 'recommendTeaBack'");
        // DebouncingOnClickListener ignores taps that come too soon after one it has just handled,
        // so a quick double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_tea_lv, "field 'mListView'"), R.id.recommend_tea_lv, "field 'mListView'");
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.recommend_tea_rv, "field 'mRefreshLayout'"), R.id.recommend_tea_rv, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity must not touch these fields again, since each one is null.
        target.recommendTeaBack = null;
        target.mListView = null;
        target.mRefreshLayout = null;
    }
}
