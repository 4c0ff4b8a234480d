/*
 * Binds the five views of a topic-course lesson row to the fields of
 * CourseSpecialItemAdapter.ViewHolder, and clears them again. bind looks up each id in the source
 * through the Finder, casts the view to the field's widget type and assigns it. unbind sets the
 * same five fields back to null, so the holder no longer refers to its views.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseSpecialItemAdapter$ViewHolder$$ViewBinder<T extends CourseSpecialItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is a required one, so every id here must exist in the row layout. The field
        // description passed in names the field that failed to resolve.
        target.ivCourse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse'"), R.id.iv_course, "field 'ivCourse'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
        target.ivLock = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'"), R.id.iv_lock, "field 'ivLock'");
        target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the holder's view fields are null and must not be used until bind runs
        // again.
        target.ivCourse = null;
        target.tvTitle = null;
        target.tvTest = null;
        target.ivLock = null;
        target.llItem = null;
    }
}
