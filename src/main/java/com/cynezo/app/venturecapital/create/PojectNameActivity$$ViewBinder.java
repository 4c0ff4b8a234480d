/*
 * Connects a PojectNameActivity's six views to its fields and routes clicks on back and btn_over
 * to its onClick. bind finds each view by id in source and casts it to the field's type. unbind
 * resets those same six fields to null, so the activity drops its references to the views.
 */
package com.cynezo.app.venturecapital.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PojectNameActivity$$ViewBinder<T extends PojectNameActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted description names the field and method depending on this view, for the error
		// reported when the id is missing.
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		// Debouncing ignores rapid repeat clicks, so one quick double tap on back or done calls
		// onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
		target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
		target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
		view = finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'");
		target.tvContainer = finder.castView(view, R.id.tv_container, "field 'tvContainer'");
		view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'");
		target.tvInputNum = finder.castView(view, R.id.tv_input_num, "field 'tvInputNum'");
	}

	/**
	 * Only the fields are cleared; the listeners set in bind remain on the views.
	 */
	@Override public void unbind(T target) {
		target.back = null;
		target.title = null;
		target.btnOver = null;
		target.etQuestion = null;
		target.tvContainer = null;
		target.tvInputNum = null;
	}
}
