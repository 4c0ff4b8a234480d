/*
 * Connects the views of the detail screen's layout to the target's fields and click handling when
 * bind is called with a finder and a source. Each of the ten ids is looked up as a required view
 * and cast to its field's type. The six clickable views (close, last, next, delete_survey_iv,
 * edit_survey_iv, fabu_tongji) all get a listener that forwards to the same onViewClicked method,
 * which tells them apart by view id. unbind clears the same ten fields so the target stops holding
 * the views.
 */
package com.cynezo.app.classroomtest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.myschool.questionnaire.utils.NoScrollViewPager;

public class CepingTeacherDetailActivity$$ViewBinder<T extends CepingTeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not found in the
        // source, so every one of these ids must exist in the layout the target uses. castView
        // then converts the view to the declared field type, such as NoScrollViewPager for
        // viewpager.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.sum, "field 'sum'");
        target.sum = finder.castView(view, R.id.sum, "field 'sum'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
        // it posts to the main thread has run. This keeps a quick double tap from advancing two
        // pages or opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
        target.last = finder.castView(view, R.id.last, "field 'last'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = finder.castView(view, R.id.next, "field 'next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_survey_iv, "field 'delete_survey_iv' and method 'onViewClicked'");
        target.delete_survey_iv = finder.castView(view, R.id.delete_survey_iv, "field 'delete_survey_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_survey_iv, "field 'edit_survey_iv' and method 'onViewClicked'");
        target.edit_survey_iv = finder.castView(view, R.id.edit_survey_iv, "field 'edit_survey_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fabu_tongji, "field 'fabu_tongji' and method 'onViewClicked'");
        target.fabu_tongji = finder.castView(view, R.id.fabu_tongji, "field 'fabu_tongji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.num = null;
        target.sum = null;
        target.viewpager = null;
        target.close = null;
        target.last = null;
        target.next = null;
        target.delete_survey_iv = null;
        target.edit_survey_iv = null;
        target.fabu_tongji = null;
    }
}
