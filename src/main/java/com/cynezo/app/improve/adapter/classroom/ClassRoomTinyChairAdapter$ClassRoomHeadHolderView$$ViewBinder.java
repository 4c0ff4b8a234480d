/*
 * Binds the single header view of ClassRoomTinyChairAdapter's head holder. bind looks up the
 * required header layout by id in the source view and stores it on the holder, and unbind clears
 * that field again.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassRoomTinyChairAdapter$ClassRoomHeadHolderView$$ViewBinder<T extends ClassRoomTinyChairAdapter.ClassRoomHeadHolderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cr_tiny_chair_head_layout, "field 'chairHeadLayout'");
        target.chairHeadLayout = finder.castView(view, R.id.cr_tiny_chair_head_layout, "field 'chairHeadLayout'");
    }

    @Override 
    public void unbind(T target) {
        target.chairHeadLayout = null;
    }
}
