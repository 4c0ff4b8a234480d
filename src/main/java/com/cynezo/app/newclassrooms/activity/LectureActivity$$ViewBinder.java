/*
 * Binds the back button, the lecture list and its refresh layout into LectureActivity's fields,
 * and nulls all three on unbind. bind throws if any of the three ids is missing from the layout or
 * belongs to a view of another type.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class LectureActivity$$ViewBinder<T extends LectureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack'");
        target.DownBack = (ImageView) finder.castView(view, R.id.Down_back, "field 'DownBack'");
        view = finder.findRequiredView(source, R.id.rv_zhangjie, "field 'rvZhangjie'");
        target.rvZhangjie = (RecyclerView) finder.castView(view, R.id.rv_zhangjie, "field 'rvZhangjie'");
        view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'rvLayQuestion'");
        target.rvLayQuestion = (RecyclerRefreshLayout) finder.castView(view, R.id.rv_lay_question, "field 'rvLayQuestion'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so the activity must not touch the views again.
        target.DownBack = null;
        target.rvZhangjie = null;
        target.rvLayQuestion = null;
    }
}
