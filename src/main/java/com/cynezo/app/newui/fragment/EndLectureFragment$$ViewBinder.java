/*
 * Wires four views from an inflated EndLectureFragment layout into the fragment's fields, and
 * clears them again. bind looks up each view by id as a required view and then casts it to the
 * field's type. unbind nulls the same four fields, so the fragment keeps no view references after
 * its view is torn down.
 */
package com.cynezo.app.newui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EndLectureFragment$$ViewBinder<T extends EndLectureFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field, so a layout missing this id makes ButterKnife
        // fail with a message that points at the field.
        view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
        target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
        view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
        target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
        view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
        target.iv_null = finder.castView(view, R.id.iv_null, "field 'iv_null'");
        view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
        target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    }

    /**
     * unbind clears exactly the fields that bind set, in the same order.
     */
    @Override public void unbind(T target) {
        target.recyclerviewX = null;
        target.line_null = null;
        target.iv_null = null;
        target.tv_null = null;
    }
}
