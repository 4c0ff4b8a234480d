/*
 * Binds a header holder's two layout fields to views found by id in the inflated header, and sets
 * them back to null on unbind.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.ui.ClassRoomQuesHeadBottomLayout;
import com.cynezo.app.widget.ClassRoomHeadTopLayout;

public class ClassRoomQuestAdapter$ClassRoomHeadHolderView$$ViewBinder<T extends ClassRoomQuestAdapter.ClassRoomHeadHolderView> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the layout lacks this id; castView
        // then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.cr_head_top_layout, "field 'crHeadTopLayout'");
        target.crHeadTopLayout = finder.castView(view, R.id.cr_head_top_layout, "field 'crHeadTopLayout'");
        view = finder.findRequiredView(source, R.id.cr_head_bottom_layout, "field 'crHeadBottomLayout'");
        target.crHeadBottomLayout = finder.castView(view, R.id.cr_head_bottom_layout, "field 'crHeadBottomLayout'");
    }

    @Override
    public void unbind(T target) {
        target.crHeadTopLayout = null;
        target.crHeadBottomLayout = null;
    }
}
