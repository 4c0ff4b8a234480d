/*
 * Connects the test index screen's layout to its fields. bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and attaches click listeners that
 * send taps on the back button, search bar and filter bar to the target's onViewClicked. unbind
 * clears the same nine fields so the target no longer holds views, and is meant to follow a bind
 * on the same target.
 */
package com.cynezo.app.classroomtest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class KetangTestIndexActivity$$ViewBinder<T extends com.cynezo.app.classroomtest.activity.KetangTestIndexActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent from the
		// layout, so a renamed or removed view breaks binding at once instead of leaving a null
		// field.
		view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
		target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
		// The debouncing listener suppresses rapid repeat taps, so a double tap on back or search
		// does not act twice.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
		target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		target.typeTv = finder.castView(finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'"), R.id.type_tv, "field 'typeTv'");
		view = finder.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
		target.typeLl = finder.castView(view, R.id.type_ll, "field 'typeLl'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		target.recycelLv = finder.castView(finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'"), R.id.recycel_lv, "field 'recycelLv'");
		target.swipeLv = finder.castView(finder.findRequiredView(source, R.id.swipe_lv, "field 'swipeLv'"), R.id.swipe_lv, "field 'swipeLv'");
		target.title_rl = finder.castView(finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'"), R.id.title_rl, "field 'title_rl'");
		// back_shadow is kept as a plain View, so unlike the other fields it needs no cast.
		target.back_shadow = finder.findRequiredView(source, R.id.back_shadow, "field 'back_shadow'");
		target.line_null = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'line_null'"), R.id.line_null, "field 'line_null'");
	}

	@Override
	public void unbind(T target) {
		target.shopBack = null;
		target.searchLl = null;
		target.typeTv = null;
		target.typeLl = null;
		target.recycelLv = null;
		target.swipeLv = null;
		target.title_rl = null;
		target.back_shadow = null;
		target.line_null = null;
	}
}
