/*
 * Binds the head-top holder's five views by id, sends clicks on the content button to
 * onItemHeadClick, and nulls those five fields on unbind. Every lookup goes through ButterKnife's
 * Finder, which searches the source passed in; here that is the item view given to the holder.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomHeadTopAdapter$ClassRoomHeadTopHolderView$$ViewBinder<T extends ClassRoomHeadTopAdapter.ClassRoomHeadTopHolderView>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is absent from the layout, and castView throws if the
		// view found is not the field's type. The quoted text names the field in that error.
		view = (View) finder.findRequiredView(source, R.id.iv_item_grid_class_room_bg, "field 'ivItemBg'");
		target.ivItemBg = (ImageView) finder.castView(view, R.id.iv_item_grid_class_room_bg, "field 'ivItemBg'");
		view = (View) finder.findRequiredView(source, R.id.iv_item_grid_class_room_head, "field 'ivItemHead'");
		target.ivItemHead = (ImageView) finder.castView(view, R.id.iv_item_grid_class_room_head, "field 'ivItemHead'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_grid_class_room_name, "field 'tvItemName'");
		target.tvItemName = (TextView) finder.castView(view, R.id.tv_item_grid_class_room_name, "field 'tvItemName'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_grid_class_room_ind, "field 'tvItemInd'");
		target.tvItemInd = (TextView) finder.castView(view, R.id.tv_item_grid_class_room_ind, "field 'tvItemInd'");
		view = (View) finder.findRequiredView(source, R.id.tv_item_grid_class_room_post, "field 'tvItemPost'");
		target.tvItemPost = (TextView) finder.castView(view, R.id.tv_item_grid_class_room_post, "field 'tvItemPost'");
		// The button is looked up only so a listener can be attached. No field keeps it, so unbind
		// has nothing of it to clear.
		view = (View) finder.findRequiredView(source, R.id.btn_item_grid_class_room_content, "method 'onItemHeadClick'");
		// DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches
		// onItemHeadClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemHeadClick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.ivItemBg = null;
		target.ivItemHead = null;
		target.tvItemName = null;
		target.tvItemInd = null;
		target.tvItemPost = null;
	}
}
