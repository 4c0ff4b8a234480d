/*
 * Wires the views of CreateInterViewActivity's layout into its fields and sends their clicks to
 * its onClick. bind finds each view by id, casts it to the field's type and stores it. For the
 * back icon, the ll_create_interview row, the members row and the save button, it also installs a
 * listener that calls target.onClick. unbind sets the same seven fields back to null.
 */
package com.cynezo.app.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateInterViewActivity$$ViewBinder<T extends CreateInterViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every id that needs both a field and a click listener, so the
        // same found View is stored and given the listener.
        View view;
        // The description string only appears in the exception findRequiredView throws when the id
        // is not in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.create_interview_back, "field 'createInterviewBack' and method 'onClick'");
        target.createInterviewBack = finder.castView(view, R.id.create_interview_back, "field 'createInterviewBack'");
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the
        // main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one expression; castView's string is
        // used only if the view is not of the field's type.
        target.createInterviewTitle = finder.castView((View) finder.findRequiredView(source, R.id.create_interview_title, "field 'createInterviewTitle'"), R.id.create_interview_title, "field 'createInterviewTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_create_interview, "field 'llCreateInterview' and method 'onClick'");
        target.llCreateInterview = finder.castView(view, R.id.ll_create_interview, "field 'llCreateInterview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.createInterviewLimit = finder.castView((View) finder.findRequiredView(source, R.id.create_interview_limit, "field 'createInterviewLimit'"), R.id.create_interview_limit, "field 'createInterviewLimit'");
        target.tvCreateInterviewMember = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_interview_member, "field 'tvCreateInterviewMember'"), R.id.tv_create_interview_member, "field 'tvCreateInterviewMember'");
        view = (View) finder.findRequiredView(source, R.id.create_interview_members, "field 'createInterviewMembers' and method 'onClick'");
        target.createInterviewMembers = finder.castView(view, R.id.create_interview_members, "field 'createInterviewMembers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.create_lecture_save, "field 'createLectureSave' and method 'onClick'");
        target.createLectureSave = finder.castView(view, R.id.create_lecture_save, "field 'createLectureSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set; the click listeners stay attached to the views
        // themselves.
        target.createInterviewBack = null;
        target.createInterviewTitle = null;
        target.llCreateInterview = null;
        target.createInterviewLimit = null;
        target.tvCreateInterviewMember = null;
        target.createInterviewMembers = null;
        target.createLectureSave = null;
    }
}
