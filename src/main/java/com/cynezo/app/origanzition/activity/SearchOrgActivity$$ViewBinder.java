/*
 * Connects SearchOrgActivity's annotated fields to the views of its inflated layout and releases
 * them again. bind looks up each view by id in source, casts it to the field's type and stores it
 * on target. The back, clear and search views also get a click listener that forwards to
 * target.onViewClicked with the tapped view, and that handler tells them apart by id. unbind nulls
 * every field set here, so the two methods must cover the same fields.
 */
package com.cynezo.app.origanzition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class SearchOrgActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.SearchOrgActivity> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused only for the three views that need both a field and a click listener; the other
        // views are looked up and cast in one expression.
        View view;
        // A required lookup: if the layout lacks this id, binding fails at once with the
        // description naming the field and method, instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
        target.shopBack = (ImageView) finder.castView(view, R.id.shop_back, "field 'shopBack'");
        // The debouncing listener collapses rapid repeated taps into one call, so a burst of taps
        // on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
        target.seach = (TextView) finder.castView(view, R.id.seach, "field 'seach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNull = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
        target.tvNull = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
        target.lineNull = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // The refresh layout is found under common_rv, an id that does not match the field name.
        target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'"), R.id.common_rv, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the references into the view tree so the target no longer holds these
        // views after unbinding.
        target.shopBack = null;
        target.editContent = null;
        target.ivClose = null;
        target.seach = null;
        target.ivNull = null;
        target.tvNull = null;
        target.lineNull = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
