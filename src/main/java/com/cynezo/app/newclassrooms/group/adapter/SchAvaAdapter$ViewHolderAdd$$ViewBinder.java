/*
 * ButterKnife binder for SchAvaAdapter.ViewHolderAdd. bind looks up the required view
 * group_detail_add_person, casts it into groupDetailAddPerson and fails if it is absent. unbind
 * sets that field back to null.
 */
package com.cynezo.app.newclassrooms.group.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchAvaAdapter$ViewHolderAdd$$ViewBinder<T extends SchAvaAdapter.ViewHolderAdd> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.group_detail_add_person, "field 'groupDetailAddPerson'");
		target.groupDetailAddPerson = finder.castView(view, R.id.group_detail_add_person, "field 'groupDetailAddPerson'");
	}

	@Override
	public void unbind(T target) {
		target.groupDetailAddPerson = null;
	}
}
