/*
 * ButterKnife binder for SchAvaAdapter.ViewHolder. bind finds the required view iv_ava and stores
 * it in ivAva, failing when the view is absent. unbind clears the field.
 */
package com.cynezo.app.newclassrooms.group.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchAvaAdapter$ViewHolder$$ViewBinder<T extends SchAvaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
		target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
	}

	@Override
	public void unbind(T target) {
		target.ivAva = null;
	}
}
