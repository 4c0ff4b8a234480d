/*
 * Wires the carousel card views into VentureHorizontalAdapter.ViewHolder fields by resource id and
 * clears them again. The holder's ButterKnife.bind call reaches bind, and unbind undoes each of
 * its eight assignments.
 */
package com.cynezo.app.venturecapital.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VentureHorizontalAdapter$ViewHolder$$ViewBinder<T extends VentureHorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Every lookup is required, so a card layout missing any of these ids, such as myinfos_ava or
	 * image_back, fails at bind with the quoted field description. castView then gives each view
	 * its field's type.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.title = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
		target.myinfosAva = finder.castView(finder.<View>findRequiredView(source, R.id.myinfos_ava, "field 'myinfosAva'"), R.id.myinfos_ava, "field 'myinfosAva'");
		target.imageBack = finder.castView(finder.<View>findRequiredView(source, R.id.image_back, "field 'imageBack'"), R.id.image_back, "field 'imageBack'");
		target.name = finder.castView(finder.<View>findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
		target.zw = finder.castView(finder.<View>findRequiredView(source, R.id.zw, "field 'zw'"), R.id.zw, "field 'zw'");
		target.time = finder.castView(finder.<View>findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
		target.linOnclick = finder.castView(finder.<View>findRequiredView(source, R.id.lin_onclick, "field 'linOnclick'"), R.id.lin_onclick, "field 'linOnclick'");
		target.right = finder.castView(finder.<View>findRequiredView(source, R.id.right, "field 'right'"), R.id.right, "field 'right'");
	}

	/**
	 * Nulls all eight fields set by bind, so the holder no longer refers to the card's views.
	 */
	@Override
	public void unbind(T target) {
		target.title = null;
		target.myinfosAva = null;
		target.imageBack = null;
		target.name = null;
		target.zw = null;
		target.time = null;
		target.linOnclick = null;
		target.right = null;
	}
}
