/*
 * Connects a ProjectFieldActivity's back, recycler and btn_over views to its fields and sends
 * clicks on back and btn_over to its onClick through a debouncing listener. unbind clears those
 * three fields.
 */
package com.cynezo.app.venturecapital.create;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ProjectFieldActivity$$ViewBinder<T extends ProjectFieldActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The recycler is bound as a field only and gets no click listener here.
		view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
		view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
		target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Resets the same three fields that bind set.
	 */
	@Override public void unbind(T target) {
		target.back = null;
		target.recycler = null;
		target.btnOver = null;
	}
}
