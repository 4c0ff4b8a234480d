/*
 * Wires the lecture comment fragment's views for Butter Knife. `bind` looks up the required views
 * in `source`, stores the list and write button in the target's fields, and routes clicks on the
 * write and send views to `target.onClick` through debouncing listeners. `unbind` clears the two
 * fields again.
 */
package com.cynezo.app.newclassrooms;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomLectureFragment$$ViewBinder<T extends ClassRoomLectureFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The failure text passed here names the field, so a layout that lacks this id reports
        // which binding failed.
        target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.discuss_listview, "field 'listview'"), R.id.discuss_listview, "field 'listview'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.discuss_write, "field 'writeBtn' and method 'onClick'");
        target.writeBtn = (ImageView) finder.castView(view, R.id.discuss_write, "field 'writeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The send view gets only a click listener, with no field, so the fragment finds it again
        // by id in `initView`.
        view = (View) finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the view fields are nulled; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.listview = null;
        target.writeBtn = null;
    }
}
