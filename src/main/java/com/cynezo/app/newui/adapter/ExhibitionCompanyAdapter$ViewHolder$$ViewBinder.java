/*
 * Binds the three views of an ExhibitionCompanyAdapter row holder to its fields by resource id
 * when bound, and clears those fields again on unbind.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionCompanyAdapter$ViewHolder$$ViewBinder<T extends ExhibitionCompanyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given field description when the id is absent from the
		// source view, so a row layout lacking any of these ids fails at bind time.
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
		target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
		view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
		target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
	}

	@Override
	public void unbind(T target) {
		// Dropping the references lets the unbound holder stop holding on to its views.
		target.tvTitle = null;
		target.tvContact = null;
		target.llItem = null;
	}
}
