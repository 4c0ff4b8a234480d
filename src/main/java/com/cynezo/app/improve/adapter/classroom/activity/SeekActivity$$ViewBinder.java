/*
 * Binds SeekActivity's view fields and click handler to views found by id in the given source,
 * then releases them. bind looks up each id with findRequiredView and casts the view to the
 * field's type before assigning it. For two of the views it also installs a click listener that
 * forwards to the activity's single onClick. unbind nulls the same nine fields that bind set.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.ui.dialog.EditTextWithDel;

public class SeekActivity$$ViewBinder<T extends SeekActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is not in the source, so every
        // id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'");
        target.inputSearch = (EditTextWithDel) finder.castView(view, R.id.input_search, "field 'inputSearch'");

        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // No cast is needed because the field is declared as a plain View.
        target.viewLine = view;

        view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
        target.linearLayout2 = (LinearLayout) finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");

        view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onClick'");
        target.txtSearch = (TextView) finder.castView(view, R.id.txt_search, "field 'txtSearch'");
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // then calls onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText'");
        target.deleteText = (ImageView) finder.castView(view, R.id.delete_text, "field 'deleteText'");

        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onClick'");
        target.imageView1 = (ImageView) finder.castView(view, R.id.imageView1, "field 'imageView1'");
        // Both click targets share the one onClick method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.pro_lv, "field 'mListView'");
        target.mListView = (RecyclerView) finder.castView(view, R.id.pro_lv, "field 'mListView'");

        view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");

        view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
        target.noneMsg = (LinearLayout) finder.castView(view, R.id.none_msg, "field 'noneMsg'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is cleared here, so the activity no longer holds
        // references to its views after unbinding.
        target.inputSearch = null;
        target.viewLine = null;
        target.linearLayout2 = null;
        target.txtSearch = null;
        target.deleteText = null;
        target.imageView1 = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.noneMsg = null;
    }
}
