/*
 * Fills the seven view fields of WjHolder from a file row and clears them again on unbind.
 * WjHolder's constructor calls ButterKnife.bind with itself as target and the row view as source,
 * so every field is set before the adapter binds data. Each view is required: a missing id, or a
 * view that cannot be cast to the field's declared type, stops binding with an error naming the
 * field.
 */
package com.cynezo.app.myschool.newaty.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSchYiDongAdapter$WjHolder$$ViewBinder<T extends NewSchYiDongAdapter.WjHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// company_file_logo and company_file_ll are also required by WJJHolder's binding, so both
		// row layouts must define these two ids.
		view = finder.findRequiredView(source, R.id.company_file_logo, "field 'companyFileLogo'");
		target.companyFileLogo = finder.castView(view, R.id.company_file_logo, "field 'companyFileLogo'");
		view = finder.findRequiredView(source, R.id.company_title, "field 'companyTitle'");
		target.companyTitle = finder.castView(view, R.id.company_title, "field 'companyTitle'");
		view = finder.findRequiredView(source, R.id.company_file_name, "field 'companyFileName'");
		target.companyFileName = finder.castView(view, R.id.company_file_name, "field 'companyFileName'");
		view = finder.findRequiredView(source, R.id.company_file_size, "field 'companyFileSize'");
		target.companyFileSize = finder.castView(view, R.id.company_file_size, "field 'companyFileSize'");
		view = finder.findRequiredView(source, R.id.company_time, "field 'companyTime'");
		target.companyTime = finder.castView(view, R.id.company_time, "field 'companyTime'");
		view = finder.findRequiredView(source, R.id.company_blue, "field 'companyBlue'");
		target.companyBlue = finder.castView(view, R.id.company_blue, "field 'companyBlue'");
		view = finder.findRequiredView(source, R.id.company_file_ll, "field 'companyFileLl'");
		target.companyFileLl = finder.castView(view, R.id.company_file_ll, "field 'companyFileLl'");
	}

	@Override
	public void unbind(T target) {
		target.companyFileLogo = null;
		target.companyTitle = null;
		target.companyFileName = null;
		target.companyFileSize = null;
		target.companyTime = null;
		target.companyBlue = null;
		target.companyFileLl = null;
	}
}
