/*
 * Wires the list row views into VentureCapitaListAdapter.ViewHolder fields by resource id and
 * clears them again. The holder's ButterKnife.bind call reaches bind, and unbind reverses every
 * assignment bind makes.
 */
package com.cynezo.app.venturecapital.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VentureCapitaListAdapter$ViewHolder$$ViewBinder<T extends VentureCapitaListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each lookup is required, so a row layout missing any of these seven ids fails here with the
	 * quoted field description. castView then converts the found View to the field's declared
	 * type.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.title = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
		target.myinfosAva = finder.castView(finder.<View>findRequiredView(source, R.id.ava, "field 'myinfosAva'"), R.id.ava, "field 'myinfosAva'");
		target.name = finder.castView(finder.<View>findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
		target.zw = finder.castView(finder.<View>findRequiredView(source, R.id.zw, "field 'zw'"), R.id.zw, "field 'zw'");
		target.time = finder.castView(finder.<View>findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
		target.Bottom = finder.castView(finder.<View>findRequiredView(source, R.id.bottom, "field 'Bottom'"), R.id.bottom, "field 'Bottom'");
		target.linOnclick = finder.castView(finder.<View>findRequiredView(source, R.id.lin_onclick, "field 'linOnclick'"), R.id.lin_onclick, "field 'linOnclick'");
	}

	/**
	 * Nulls the same seven fields that bind sets, so the holder stops referring to the row's
	 * views.
	 */
	@Override
	public void unbind(T target) {
		target.title = null;
		target.myinfosAva = null;
		target.name = null;
		target.zw = null;
		target.time = null;
		target.Bottom = null;
		target.linOnclick = null;
	}
}
