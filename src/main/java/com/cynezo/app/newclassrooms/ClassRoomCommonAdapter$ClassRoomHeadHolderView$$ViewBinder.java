/*
 * Binds the header holder's two fields to views found by id in its row, and clears them on unbind;
 * the holder's constructor starts the binding through ButterKnife.
 */
package com.cynezo.app.newclassrooms;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassRoomCommonAdapter$ClassRoomHeadHolderView$$ViewBinder<T extends ClassRoomCommonAdapter.ClassRoomHeadHolderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // row, and castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.new_cr_head_top_layout, "field 'newClassRoomHeand'");
        target.newClassRoomHeand = finder.castView(view, R.id.new_cr_head_top_layout, "field 'newClassRoomHeand'");
        view = finder.findRequiredView(source, R.id.new_cr_head_bottom_layout, "field 'newHeadBottomLayout'");
        target.newHeadBottomLayout = finder.castView(view, R.id.new_cr_head_bottom_layout, "field 'newHeadBottomLayout'");

    }

    @Override
    public void unbind(T target) {
        target.newClassRoomHeand = null;
        target.newHeadBottomLayout = null;

    }
}
