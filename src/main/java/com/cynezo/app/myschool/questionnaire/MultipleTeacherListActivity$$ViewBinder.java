/*
 * Binds the views of MultipleTeacherListActivity's layout to its fields and routes four of them to
 * its onClick. bind looks up each id in source and casts the view to the field's type. Clickable
 * views get their listener in the same step. unbind clears the same ten fields that bind sets, so
 * the activity keeps no references to views after teardown.
 */
package com.cynezo.app.myschool.questionnaire;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

/**
 * Typed on the activity so that bind can write straight into its package-visible fields without
 * reflection.
 */
public class MultipleTeacherListActivity$$ViewBinder<T extends MultipleTeacherListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views found by findRequiredView must exist: ButterKnife throws, naming the field
     * description, if an id is absent from source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each of the four clickable views is found once and used twice, once for the field and
        // once for the listener.
        view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onClick'");
        target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so onClick is not run twice for one rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single expression.
        target.tvTypename = finder.castView(finder.findRequiredView(source, R.id.tv_typename, "field 'tvTypename'"), R.id.tv_typename, "field 'tvTypename'");
        target.ivClose = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.ll_search_shop, "field 'llSearchShop' and method 'onClick'");
        target.llSearchShop = finder.castView(view, R.id.ll_search_shop, "field 'llSearchShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
        target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycelLv = finder.castView(finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'"), R.id.recycel_lv, "field 'recycelLv'");
        target.swipeLv = finder.castView(finder.findRequiredView(source, R.id.swipe_lv, "field 'swipeLv'"), R.id.swipe_lv, "field 'swipeLv'");
        view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
        target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hen = finder.castView(finder.findRequiredView(source, R.id.hen, "field 'hen'"), R.id.hen, "field 'hen'");
        target.titlell = finder.castView(finder.findRequiredView(source, R.id.titlell, "field 'titlell'"), R.id.titlell, "field 'titlell'");
    }

    /**
     * Nulls exactly the fields bind assigned; the click listeners stay on the views, which go away
     * with the layout.
     */
    @Override
    public void unbind(T target) {
        target.DownBack = null;
        target.tvTypename = null;
        target.ivClose = null;
        target.llSearchShop = null;
        target.imageRight = null;
        target.recycelLv = null;
        target.swipeLv = null;
        target.textRight = null;
        target.hen = null;
        target.titlell = null;
    }
}
