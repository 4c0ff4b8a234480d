/*
 * Binds the header holder's two custom views by id: the top layout, which later takes the user
 * list, and the bottom layout, which takes the lecture lists. A lookup throws if either id is
 * missing or has another type, and unbind nulls both fields.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.ClassRoomHeadBottomLayout;
import com.cynezo.app.widget.ClassRoomHeadTopLayout;

public class ClassRoomIndexAdapter$ClassRoomHeadHolderView$$ViewBinder<T extends ClassRoomIndexAdapter.ClassRoomHeadHolderView>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.cr_head_top_layout, "field 'crHeadTopLayout'");
		target.crHeadTopLayout = (ClassRoomHeadTopLayout) finder.castView(view, R.id.cr_head_top_layout, "field 'crHeadTopLayout'");
		view = (View) finder.findRequiredView(source, R.id.cr_head_bottom_layout, "field 'crHeadBottomLayout'");
		target.crHeadBottomLayout = (ClassRoomHeadBottomLayout) finder.castView(view, R.id.cr_head_bottom_layout, "field 'crHeadBottomLayout'");
	}

	@Override
	public void unbind(T target) {
		target.crHeadTopLayout = null;
		target.crHeadBottomLayout = null;
	}
}
