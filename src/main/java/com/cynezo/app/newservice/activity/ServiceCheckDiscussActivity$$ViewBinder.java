/*
 * Binds the activity's views and click handling: bind looks up each required view in source by id,
 * casts it to the type of the matching field on target and stores it there, and unbind clears the
 * same fields. Eight of the views (three radio buttons, the back and confirm buttons and the three
 * linear rows) also get a click listener that forwards every click to target.onClick, so a single
 * switch on the view id in the activity handles all of them. The remaining four (title text, list,
 * list container and text_isall) are only stored. bind must run before the activity touches these
 * fields.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.rey.material.widget.RadioButton;

/**
 * T is bounded by ServiceCheckDiscussActivity so the binder can also be applied to a subclass
 * while still writing the same package-visible fields.
 */
public class ServiceCheckDiscussActivity$$ViewBinder<T extends ServiceCheckDiscussActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string is used only to name the field and method in that error.
        view = finder.findRequiredView(source, R.id.switches_rb1, "field 'rb1' and method 'onClick'");
        // castView casts to the field's declared type, here the rey material RadioButton, and
        // reports the field name if the layout's view is of another type.
        target.rb1 = finder.castView(view, R.id.switches_rb1, "field 'rb1'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.switches_rb2, "field 'rb2' and method 'onClick'");
        target.rb2 = finder.castView(view, R.id.switches_rb2, "field 'rb2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.switches_rb3, "field 'rb3' and method 'onClick'");
        target.rb3 = finder.castView(view, R.id.switches_rb3, "field 'rb3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is both stored and wired, so onClick can finish the activity from it.
        view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
        target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title only needs a reference, so no listener is attached.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
        target.btnComfirm = finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each linear row is wired to the same onClick as its radio button, and the activity
        // treats both ids alike, so tapping the row or the button selects the same option.
        view = finder.findRequiredView(source, R.id.linear_1, "field 'linear1' and method 'onClick'");
        target.linear1 = finder.castView(view, R.id.linear_1, "field 'linear1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2' and method 'onClick'");
        target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_3, "field 'linear3' and method 'onClick'");
        target.linear3 = finder.castView(view, R.id.linear_3, "field 'linear3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, its container and text_isall are looked up the same way, and a missing view
        // still throws.
        target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.linearList = finder.castView(finder.findRequiredView(source, R.id.linear_list, "field 'linearList'"), R.id.linear_list, "field 'linearList'");
        target.text_isall = finder.castView(finder.findRequiredView(source, R.id.text_isall, "field 'text_isall'"), R.id.text_isall, "field 'text_isall'");
    }

    @Override
    public void unbind(T target) {
        // Sets every one of the twelve fields bound above back to null so the activity no longer
        // references the views; the click listeners stay attached to the views themselves.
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
