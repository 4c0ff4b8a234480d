/*
 * Binds the seven views of the topic-initiation screen to fields of the activity, and clears them
 * again. bind looks up each id in the source through the ButterKnife finder, casts the view to the
 * field's type and assigns it. unbind sets every one of those fields back to null, so the activity
 * no longer holds the views.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class TopicInitiationActivity$$ViewBinder<T extends TopicInitiationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not found, and the quoted field description goes
        // into that error message; castView uses the same description when the view has the wrong
        // type.
        view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose'");
        target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.submit_linear, "field 'submitLinear'");
        target.submitLinear = finder.castView(view, R.id.submit_linear, "field 'submitLinear'");
        view = finder.findRequiredView(source, R.id.rel_back, "field 'relBack'");
        target.relBack = finder.castView(view, R.id.rel_back, "field 'relBack'");
        view = finder.findRequiredView(source, R.id.ed_discuss_initiation, "field 'edDiscussInitiation'");
        target.edDiscussInitiation = finder.castView(view, R.id.ed_discuss_initiation, "field 'edDiscussInitiation'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum'");
        target.editNum = finder.castView(view, R.id.edit_num, "field 'editNum'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here are the same seven that bind filled, so a view the activity
        // holds is never left behind after unbinding.
        target.btnBackClose = null;
        target.tvTitle = null;
        target.submitLinear = null;
        target.relBack = null;
        target.edDiscussInitiation = null;
        target.scrollView = null;
        target.editNum = null;
    }
}
