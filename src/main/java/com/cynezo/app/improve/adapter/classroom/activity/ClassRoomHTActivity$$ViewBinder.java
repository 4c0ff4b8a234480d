/*
 * Binds the back button and the topic text of ClassRoomHTActivity and routes clicks on both to the
 * activity's onClick, which tells them apart by view id. unbind clears both fields.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomHTActivity$$ViewBinder<T extends ClassRoomHTActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.group_back, "field 'groupBack' and method 'onClick'");
        target.groupBack = finder.castView(view, R.id.group_back, "field 'groupBack'");
        // ButterKnife's DebouncingOnClickListener drops a click that follows another within the
        // same frame, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_class_room_base_vp_question, "field 'txClassRoomBaseVpQuestion' and method 'onClick'");
        target.txClassRoomBaseVpQuestion = finder.castView(view, R.id.tx_class_room_base_vp_question, "field 'txClassRoomBaseVpQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override 
    public void unbind(T target) {
        target.groupBack = null;
        target.txClassRoomBaseVpQuestion = null;
    }
}
