/*
 * Binds a SchoolQuestionFragment's recyclerView and line_null fields to required views found by id
 * in the given source, casting each one to its field type. unbind sets both fields back to null.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchoolQuestionFragment$$ViewBinder<T extends SchoolQuestionFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'"), R.id.fragment_recyclerview, "field 'recyclerView'");
		target.line_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_null, "field 'line_null'"), R.id.line_null, "field 'line_null'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields leaves the fragment holding no references to the bound views.
		target.recyclerView = null;
		target.line_null = null;
	}
}
