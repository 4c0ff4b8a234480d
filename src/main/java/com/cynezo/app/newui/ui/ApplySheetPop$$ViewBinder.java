/*
 * Connects an ApplySheetPop's inflated layout to its fields. bind looks up each id in the source
 * and casts the view into the matching field. It gives the close and apply buttons a click
 * listener that calls the target's onViewClicked, which tells the two apart by id. unbind nulls
 * every field that bind set. bind has to run after the layout is in place, because every lookup is
 * marked required.
 */
package com.cynezo.app.newui.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplySheetPop$$ViewBinder<T extends ApplySheetPop> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with an error naming the field and method when the id is missing
        // from the layout, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap on either button calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local view is reused for the apply button, and its listener calls the same
        // handler as the close button.
        view = finder.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
        target.btApply = finder.castView(view, R.id.bt_apply, "field 'btApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCompany = finder.castView(finder.findRequiredView(source, R.id.et_company, "field 'etCompany'"), R.id.et_company, "field 'etCompany'");
        target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etPosi = finder.castView(finder.findRequiredView(source, R.id.et_posi, "field 'etPosi'"), R.id.et_posi, "field 'etPosi'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etEmail = finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'scrollView'"), R.id.sv, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.ivClose = null;
        target.btApply = null;
        target.etCompany = null;
        target.etName = null;
        target.etPosi = null;
        target.etPhone = null;
        target.etEmail = null;
        target.scrollView = null;
    }
}
