/*
 * Connects the search activity's layout to its fields. bind finds each required view by id in the
 * source, casts it to the field's type and stores it on the target. It also routes clicks on the
 * back and search views to the target's onViewClicked. unbind clears the same nine fields so the
 * activity stops holding the views, and bind needs the layout already inflated because every
 * lookup is required.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class StudentCepingListSearchActivity$$ViewBinder<T extends StudentCepingListSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        // The view is kept in a local so the same instance, once cast and stored, also receives
        // the click listener.
        view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
        target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
        target.seach = finder.castView(view, R.id.seach, "field 'seach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fafafa = finder.castView(finder.findRequiredView(source, R.id.fafafa, "field 'fafafa'"), R.id.fafafa, "field 'fafafa'");
        target.ivNull = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
        target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
        target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
        target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    /**
     * Every field that bind assigns is reset here, so a new binding needs a matching null
     * assignment.
     */
    @Override
    public void unbind(T target) {
        target.shopBack = null;
        target.editContent = null;
        target.seach = null;
        target.fafafa = null;
        target.ivNull = null;
        target.tvNull = null;
        target.lineNull = null;
        target.rv = null;
        target.swipeRefreshLayout = null;
    }
}
