/*
 * Wires six views of a MultipleTeacherActivity layout (next, last, close, delete, setting, isopen)
 * so that clicks on them reach the activity's single onClick(View) handler. bind looks each view
 * up in source through the finder and attaches a listener that forwards to target, which then
 * tells the buttons apart by view id.
 */
package com.cynezo.app.myschool.questionnaire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MultipleTeacherActivity$$ViewBinder<T extends MultipleTeacherActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Reuses one local for every lookup, since each listener only captures target and receives the
	 * clicked view as v. ButterKnife's DebouncingOnClickListener debounces rapid repeat clicks
	 * before calling doClick.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is absent from the layout, and the string names the
		// binding for that error message.
		view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.last, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.delete, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.setting, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.isopen, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Left empty because bind stores no view fields on target, so there is nothing to clear.
	 */
	@Override public void unbind(T target) {
	}
}
