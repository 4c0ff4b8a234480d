/*
 * ButterKnife view binder for CreateQuizActivity, called when the activity runs
 * ButterKnife.bind(this) in onCreate. bind looks up each view by resource id in the source, casts
 * it to the field's type and stores it on the target. unbind sets those same fields to null. Four
 * views (invite_company, btn_back_close, btn_commit and answers_accept) also get a
 * DebouncingOnClickListener that forwards to the activity's onClick, which then switches on the
 * view id. The fields are usable only after bind and are null again after unbind.
 */
package com.cynezo.app.myschool.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateQuizActivity$$ViewBinder<T extends CreateQuizActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, with a message naming the quoted field, when the id is missing
        // from the layout. Every view listed here must therefore exist in create_quiz_activity.
        view = finder.findRequiredView(source, R.id.invite_sure, "field 'inviteSure'");
        target.inviteSure = finder.castView(view, R.id.invite_sure, "field 'inviteSure'");
        view = finder.findRequiredView(source, R.id.invite_company, "field 'inviteCompany' and method 'onClick'");
        target.inviteCompany = finder.castView(view, R.id.invite_company, "field 'inviteCompany'");
        // The debouncing listener ignores clicks that come too quickly after one it has just
        // handled, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_do_dui, "field 'tvDoDui'");
        target.tvDoDui = finder.castView(view, R.id.tv_do_dui, "field 'tvDoDui'");
        view = finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'");
        target.tvContainer = finder.castView(view, R.id.tv_container, "field 'tvContainer'");
        view = finder.findRequiredView(source, R.id.image_nextsiz, "field 'imageNextsiz'");
        target.imageNextsiz = finder.castView(view, R.id.image_nextsiz, "field 'imageNextsiz'");
        view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
        target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // The field name here differs from the resource id: btn_commit is stored in btnOver.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnOver' and method 'onClick'");
        target.btnOver = finder.castView(view, R.id.btn_commit, "field 'btnOver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
        target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
        view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'");
        target.tvInputNum = finder.castView(view, R.id.tv_input_num, "field 'tvInputNum'");
        view = finder.findRequiredView(source, R.id.tv_do_asks, "field 'tvDoAsks'");
        target.tvDoAsks = finder.castView(view, R.id.tv_do_asks, "field 'tvDoAsks'");
        view = finder.findRequiredView(source, R.id.answers_accept, "field 'answersAccept' and method 'onClick'");
        target.answersAccept = finder.castView(view, R.id.answers_accept, "field 'answersAccept'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the activity no longer holds the views. The click
        // listeners attached in bind stay on the views.
        target.inviteSure = null;
        target.inviteCompany = null;
        target.tvDoDui = null;
        target.tvContainer = null;
        target.imageNextsiz = null;
        target.btnBackClose = null;
        target.btnOver = null;
        target.etQuestion = null;
        target.tvInputNum = null;
        target.tvDoAsks = null;
        target.answersAccept = null;
    }
}
