/*
 * Fills the three view fields of WJJHolder from a row view and clears them on unbind. Every lookup
 * is required, so a layout lacking any of these ids fails during bind rather than leaving a field
 * null.
 */
package com.cynezo.app.myschool.newaty.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSchYiDongAdapter$WJJHolder$$ViewBinder<T extends NewSchYiDongAdapter.WJJHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'");
		target.companyFileLogo = finder.castView(view, R.id.company_file_logo, "field 'companyFileLogo'");
		view = finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'");
		target.companyFileLl = finder.castView(view, R.id.company_file_ll, "field 'companyFileLl'");
		view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
		target.tv = finder.castView(view, R.id.tv, "field 'tv'");
	}

	@Override
	public void unbind(T target) {
		// Dropping the references stops the holder from keeping the row's views after unbinding.
		target.companyFileLogo = null;
		target.companyFileLl = null;
		target.tv = null;
	}
}
