/*
 * Connects a CheckBoxSchActivity to its layout. bind looks up each required view by resource id in
 * the source, casts it into the matching activity field, and gives eight of the eleven views (the
 * three radio buttons, the two buttons and the three option rows) a debouncing click listener that
 * passes clicks to the activity's single onClick. unbind clears all eleven fields. bind has to run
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

public class CheckBoxSchActivity$$ViewBinder<T extends CheckBoxSchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for every lookup, so each listener must be attached to the view
        // just found before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.switches_rb1, "field 'rb1' and method 'onClick'");
        target.rb1 = finder.castView(view, R.id.switches_rb1, "field 'rb1'");
        // ButterKnife's debouncing listener lets one click through and drops further clicks until
        // it re-enables itself on the main thread. A quick double tap on rb1 therefore calls
        // onClick once, and every listener below behaves the same way.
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
        view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
        target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitle, listView and linearList are bound to fields only, and their clicks are not sent
        // to onClick.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // A click on btnComfirm is what makes onClick set the result and finish the activity.
        view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
        target.btnComfirm = finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        // listView gets its item click listener from the activity's initView, not from this
        // binder.
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.linear_list, "field 'linearList'");
        target.linearList = finder.castView(view, R.id.linear_list, "field 'linearList'");
    }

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
    }
}
