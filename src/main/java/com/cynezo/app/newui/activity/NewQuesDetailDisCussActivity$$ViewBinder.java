/*
 * Wires the views of NewQuesDetailDisCussActivity for ButterKnife. bind fills the target's list
 * and write-button fields and routes clicks on the write, back and send buttons to the target's
 * single onClick. unbind clears the two fields again.
 */
package com.cynezo.app.newui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewQuesDetailDisCussActivity$$ViewBinder<T extends NewQuesDetailDisCussActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup uses findRequiredView, so a layout missing one of these ids fails during
        // bind instead of leaving a null field.
        target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.discuss_listview, "field 'listview'"), R.id.discuss_listview, "field 'listview'");
        View view = (View) finder.findRequiredView(source, R.id.discuss_write, "field 'writeBtn' and method 'onClick'");
        target.writeBtn = (Button) finder.castView(view, R.id.discuss_write, "field 'writeBtn'");
        // The debouncing listener ignores a click that follows another before the next frame, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_back_close, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_send, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the two bound fields are nulled; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.listview = null;
        target.writeBtn = null;
    }
}
