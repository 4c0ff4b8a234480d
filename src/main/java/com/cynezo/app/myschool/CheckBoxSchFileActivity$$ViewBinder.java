/*
 * Binds the views of CheckBoxSchFileActivity's layout to its fields and sends their clicks to its
 * onClick. bind looks up each required view by id in source through the Finder, casts it to the
 * field's type and stores it on target. For the three radio buttons, the back and confirm buttons
 * and the three option rows, it also attaches a DebouncingOnClickListener that forwards the
 * clicked view to target.onClick. unbind clears every field that bind set, and bind must run
 * before the activity reads any of these fields.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.rey.material.widget.RadioButton;

public class CheckBoxSchFileActivity$$ViewBinder<T extends CheckBoxSchFileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each widget that needs both a field and a click listener, so the
        // listener is attached to the same instance that is stored in the field.
        View view;
        // findRequiredView fails with this description when the id is absent from source, so a
        // layout without switches_rb1 stops binding here instead of leaving rb1 null.
        view = (View) finder.findRequiredView(source, R.id.switches_rb1, "field 'rb1' and method 'onClick'");
        target.rb1 = (RadioButton) finder.castView(view, R.id.switches_rb1, "field 'rb1'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
        // still pending, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.switches_rb2, "field 'rb2' and method 'onClick'");
        target.rb2 = (RadioButton) finder.castView(view, R.id.switches_rb2, "field 'rb2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.switches_rb3, "field 'rb3' and method 'onClick'");
        target.rb3 = (RadioButton) finder.castView(view, R.id.switches_rb3, "field 'rb3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
        target.btnBackClose = (Button) finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tvTitle, listView, linearList and text_isall get no listener here; the activity wires
        // listView's item clicks itself.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
        target.btnComfirm = (Button) finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The row layouts share onClick with their radio buttons, so tapping anywhere in a row
        // selects that option.
        view = (View) finder.findRequiredView(source, R.id.linear_1, "field 'linear1' and method 'onClick'");
        target.linear1 = (LinearLayout) finder.castView(view, R.id.linear_1, "field 'linear1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_2, "field 'linear2' and method 'onClick'");
        target.linear2 = (LinearLayout) finder.castView(view, R.id.linear_2, "field 'linear2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_3, "field 'linear3' and method 'onClick'");
        target.linear3 = (LinearLayout) finder.castView(view, R.id.linear_3, "field 'linear3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.linearList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_list, "field 'linearList'"), R.id.linear_list, "field 'linearList'");
        target.text_isall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_isall, "field 'text_isall'"), R.id.text_isall, "field 'text_isall'");
    }

    /**
     * unbind nulls the same twelve fields that bind assigned; the listeners stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.btnBackClose = null;
        target.tvTitle = null;
        target.btnComfirm = null;
        target.linear1 = null;
        target.linear2 = null;
        target.linear3 = null;
        target.listView = null;
        target.linearList = null;
        target.text_isall = null;
    }
}
