/*
 * Binds the one RecyclerView field of ClassRoomDiscussBottomLayout from the inflated view by id
 * and clears it on unbind; a missing view or one of another type makes bind throw with the quoted
 * field name.
 */
package com.cynezo.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassRoomDiscussBottomLayout$$ViewBinder<T extends ClassRoomDiscussBottomLayout>
        implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source,
                R.id.lv_item_cr_hb_chair_hot, "field 'lvItemCrHbChairHot'");
		target.lvItemCrHbChairHot = (RecyclerView) finder.castView(view,
                R.id.lv_item_cr_hb_chair_hot, "field 'lvItemCrHbChairHot'");
	}

	@Override
	public void unbind(T target) {
		target.lvItemCrHbChairHot = null;
	}
}
