/*
 * Binds the views of ExhibitionDialogActivity's layout to its fields, and sends clicks on the
 * cancel, save and backdrop views to its single onViewClicked handler. unbind clears every field
 * that bind set.
 */
package com.cynezo.app.newui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ExhibitionDialogActivity$$ViewBinder<T extends ExhibitionDialogActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The description string names the field in the error that findRequiredView raises when
        // the layout lacks this id, so a missing view fails at bind time rather than later as a
        // null field.
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
        target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
        view = finder.findRequiredView(source, R.id.et_position, "field 'etPosition'");
        target.etPosition = finder.castView(view, R.id.et_position, "field 'etPosition'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on cancel or save reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_finish, "field 'view_finish' and method 'onViewClicked'");
        // view_finish is declared as a plain View, so it is stored without castView.
        target.view_finish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.etName = null;
        target.etCompany = null;
        target.etPosition = null;
        target.etEmail = null;
        target.tvCancel = null;
        target.tvSave = null;
        target.view_finish = null;
    }
}
