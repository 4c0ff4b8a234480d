/*
 * Binds the fragment's title bar, section labels and service RecyclerView from a root view into
 * the fragment's fields, and clears them again. bind looks up each view by id, casts it to its
 * field type and stores it on the target. Four of those views also get a click listener that
 * forwards to the target's onViewClicked, which must be able to handle each of those ids. unbind
 * nulls every field that bind set, so the fields are only usable between the two calls.
 */
package com.cynezo.app.newservice.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewServiceListFragment$$ViewBinder<T extends NewServiceListFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for each click-bound view, so the same found View gets both the
		// field assignment and its listener.
		View view;
		// findRequiredView fails with the given description when the id is absent, so every bound
		// id must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
		target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
		// DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
		target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
		view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle' and method 'onViewClicked'");
		target.baseRlTitle = finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mainServiceTitle = finder.castView(finder.findRequiredView(source, R.id.main_service_title, "field 'mainServiceTitle'"), R.id.main_service_title, "field 'mainServiceTitle'");
		view = finder.findRequiredView(source, R.id.main_service_expand, "field 'mainServiceExpand' and method 'onViewClicked'");
		target.mainServiceExpand = finder.castView(view, R.id.main_service_expand, "field 'mainServiceExpand'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onViewClicked'");
		target.rlExpand = finder.castView(view, R.id.rl_expand, "field 'rlExpand'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The list gets no listener here; it only receives its field.
		target.rvService = finder.castView(finder.findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the eight fields assigned in bind, so the fragment holds no views after
		// unbinding.
		target.baseBack = null;
		target.baseTitle = null;
		target.ivRight = null;
		target.baseRlTitle = null;
		target.mainServiceTitle = null;
		target.mainServiceExpand = null;
		target.rlExpand = null;
		target.rvService = null;
	}
}
