/*
 * Binds the back button, the question icon and the question text of ClassRoomWDActivity. Each one
 * gets a debounced listener that calls the activity's onClick with the clicked view, so onClick
 * can switch on the id. unbind nulls the three fields.
 */
package com.cynezo.app.improve.adapter.classroom.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomWDActivity$$ViewBinder<T extends ClassRoomWDActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings name both the field and the method, so a missing id reports
        // which binding failed.
        view = finder.findRequiredView(source, R.id.group_back, "field 'groupBack' and method 'onClick'");
        target.groupBack = finder.castView(view, R.id.group_back, "field 'groupBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The icon and the text both reach onClick, where they lead to the same question screen.
        view = finder.findRequiredView(source, R.id.iv_class_room_base_vp_question, "field 'ivClassRoomBaseVpQuestion' and method 'onClick'");
        target.ivClassRoomBaseVpQuestion = finder.castView(view, R.id.iv_class_room_base_vp_question, "field 'ivClassRoomBaseVpQuestion'");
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
        target.ivClassRoomBaseVpQuestion = null;
        target.txClassRoomBaseVpQuestion = null;
    }
}
