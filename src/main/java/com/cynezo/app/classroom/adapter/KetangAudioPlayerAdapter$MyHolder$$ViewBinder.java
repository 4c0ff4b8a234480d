/*
 * Connects the two TextViews and the LinearLayout of a KetangAudioPlayerAdapter content-row holder
 * to views found by id in the row layout, and clears them on unbind. bind must run before the
 * holder's constructor registers its click listener on llAll, or that field would still be null.
 */
package com.cynezo.app.classroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class KetangAudioPlayerAdapter$MyHolder$$ViewBinder<T extends KetangAudioPlayerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the row's views.
        target.tvTitle = null;
        target.tvTime = null;
        target.llAll = null;
    }
}
