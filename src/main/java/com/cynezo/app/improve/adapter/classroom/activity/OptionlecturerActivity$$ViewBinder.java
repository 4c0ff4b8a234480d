/*
 * Connects OptionlecturerActivity's six view fields to views in the given source by id, and routes
 * clicks on five of them, all but textView, to the activity's onClick. bind needs the layout
 * holding these ids to exist already, because each lookup is required. unbind clears all six
 * fields so the activity no longer holds the views.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OptionlecturerActivity$$ViewBinder<T extends OptionlecturerActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this field and method when the id is absent,
        // rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
        target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then
        // hands the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // textView is bound as a field only and gets no listener.
        target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.classroom_search_ex, "field 'classroomSearchEx' and method 'onClick'");
        target.classroomSearchEx = finder.castView(view, R.id.classroom_search_ex, "field 'classroomSearchEx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.classroom_search_cio, "field 'classroomSearchCio' and method 'onClick'");
        target.classroomSearchCio = finder.castView(view, R.id.classroom_search_cio, "field 'classroomSearchCio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.classroom_search_tea, "field 'classroomSearchTea' and method 'onClick'");
        target.classroomSearchTea = finder.castView(view, R.id.classroom_search_tea, "field 'classroomSearchTea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fields bind set; the listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.DownBack = null;
        target.textView = null;
        target.classroomSearchEx = null;
        target.classroomSearchCio = null;
        target.classroomSearchTea = null;
        target.back = null;
    }
}
