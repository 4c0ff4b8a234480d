/*
 * Binds the views of ApplyCreateOrgActivity's application form to its fields by id, and sends
 * clicks on the back and title-right views to onViewClicked. bind looks up each view as required,
 * so a layout missing any of these ids fails at bind time rather than later. Each cast relies on
 * the field types declared in the activity. unbind nulls the same twelve fields, so the activity
 * no longer refers to the views after they are released.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyCreateOrgActivity$$ViewBinder<T extends ApplyCreateOrgActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for the two clickable views, each of which needs a listener
		// once its field is set.
		View view;
		view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
		// This castView call takes its result type from the field being assigned, so baseBack gets
		// the ImageView type it is declared with.
		target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
		// The debounced listener drops a click that comes right after another, so a quick double
		// tap submits only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.baseTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
		view = finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight' and method 'onViewClicked'");
		// baseTitleRight, the submit trigger, is wired the same way as back, and onViewClicked
		// tells the two apart by id.
		target.baseTitleRight = finder.castView(view, R.id.base_title_right, "field 'baseTitleRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The remaining views are only stored; none of them gets a listener.
		target.ivRight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
		target.baseRlTitle = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
		target.etName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
		target.etCompany = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_company, "field 'etCompany'"), R.id.et_company, "field 'etCompany'");
		target.etPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
		target.etPosi = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_posi, "field 'etPosi'"), R.id.et_posi, "field 'etPosi'");
		target.lineGoodat = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.line_goodat, "field 'lineGoodat'"), R.id.line_goodat, "field 'lineGoodat'");
		target.etReason = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_reason, "field 'etReason'"), R.id.et_reason, "field 'etReason'");
		target.llEdit = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'"), R.id.ll_edit, "field 'llEdit'");
	}

	/**
	 * Must null exactly the fields bind sets; add or remove entries in both methods together.
	 */
	@Override
	public void unbind(T target) {
		target.baseBack = null;
		target.baseTitle = null;
		target.baseTitleRight = null;
		target.ivRight = null;
		target.baseRlTitle = null;
		target.etName = null;
		target.etCompany = null;
		target.etPhone = null;
		target.etPosi = null;
		target.lineGoodat = null;
		target.etReason = null;
		target.llEdit = null;
	}
}
