/*
 * Binds ClassRoomDiscussTopLayout's RecyclerView and two LinearLayout fields by id, and routes
 * clicks on those two layouts and on the more-discussions button to the target's onClick, each
 * through a debounced listener. The button is looked up only to attach its handler, so it has no
 * field and unbind clears just the three fields.
 */
package com.cynezo.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomDiscussTopLayout$$ViewBinder<T extends ClassRoomDiscussTopLayout>
        implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source,
                R.id.lv_class_room_head_top, "field 'lvContent'");
		target.lvContent = (RecyclerView) finder.castView(view,
                R.id.lv_class_room_head_top, "field 'lvContent'");
		view = (View) finder.findRequiredView(source, R.id.linear_special,
                "field 'linearSpecial' and method 'onClick'");
		target.linearSpecial = (LinearLayout) finder.castView(view,
                R.id.linear_special, "field 'linearSpecial'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the tapped view, which lets onClick switch on its id.
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.linear_topic,
                "field 'linearTopic' and method 'onClick'");
		target.linearTopic = (LinearLayout) finder.castView(view,
                R.id.linear_topic, "field 'linearTopic'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// This view is required as well, so a layout without btn_class_room_discuss_top makes bind
		// throw.
		view = (View) finder.findRequiredView(source,
                R.id.btn_class_room_discuss_top, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.lvContent = null;
		target.linearSpecial = null;
		target.linearTopic = null;
	}
}
