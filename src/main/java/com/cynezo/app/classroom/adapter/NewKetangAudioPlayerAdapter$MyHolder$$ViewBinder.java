/*
 * Connects a MyHolder to the views of one audio row: two text views, two linear layouts, a nested
 * RecyclerView and one plain view. Bind finds each one by id in the source, requires it to exist
 * and stores it, and unbind releases them all.
 */
package com.cynezo.app.classroom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewKetangAudioPlayerAdapter$MyHolder$$ViewBinder<T extends NewKetangAudioPlayerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.llAll = finder.castView((View) finder.findRequiredView(source, R.id.ll_all, "field 'llAll'"), R.id.ll_all, "field 'llAll'");
        target.ll = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
        target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        // This field is typed as plain View, so the found view is stored without a cast.
        target.f5f5f5 = (View) finder.findRequiredView(source, R.id.f5f5f5, "field 'f5f5f5'");
    }

    /**
     * Clears every field bind assigned, in the same order, so the holder keeps no view references.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvTime = null;
        target.llAll = null;
        target.ll = null;
        target.rv = null;
        target.f5f5f5 = null;
    }
}
