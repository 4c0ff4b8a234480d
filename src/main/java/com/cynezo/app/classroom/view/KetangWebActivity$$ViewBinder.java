/*
 * Binds KetangWebActivity's views by id into its fields and attaches debounced click listeners
 * that forward to onViewClicked; unbind clears the same fields. ButterKnife.bind(this) in the
 * activity runs bind. findRequiredView fails if an id is absent from the inflated layout.
 */
package com.cynezo.app.classroom.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class KetangWebActivity$$ViewBinder<T extends KetangWebActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for each lookup, so the click listener set after a cast goes on the view just
		// found.
		View view;
		view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
		target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
		// DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
		target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These three title views, the WebView and the progress bar are bound with no click
		// handler; only base_back, base_title and tlphll forward clicks.
		view = finder.findRequiredView(source, R.id.xscx_title, "field 'xscx_title'");
		target.xscx_title = finder.castView(view, R.id.xscx_title, "field 'xscx_title'");
		view = finder.findRequiredView(source, R.id.tlph_title, "field 'tlph_title'");
		target.tlph_title = finder.castView(view, R.id.tlph_title, "field 'tlph_title'");
		view = finder.findRequiredView(source, R.id.xxtj_title, "field 'xxtj_title'");
		target.xxtj_title = finder.castView(view, R.id.xxtj_title, "field 'xxtj_title'");
		view = finder.findRequiredView(source, R.id.web_need, "field 'webNeed'");
		target.webNeed = finder.castView(view, R.id.web_need, "field 'webNeed'");
		view = finder.findRequiredView(source, R.id.web_progressBar, "field 'webProgressBar'");
		target.webProgressBar = finder.castView(view, R.id.web_progressBar, "field 'webProgressBar'");
		view = finder.findRequiredView(source, R.id.tlphll, "field 'tlphll' and method 'onViewClicked'");
		target.tlphll = finder.castView(view, R.id.tlphll, "field 'tlphll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nulls exactly the eight fields set in bind; the click listeners stay on the views
	 * themselves.
	 */
	@Override public void unbind(T target) {
		target.baseBack = null;
		target.baseTitle = null;
		target.xscx_title = null;
		target.tlph_title = null;
		target.xxtj_title = null;
		target.webNeed = null;
		target.webProgressBar = null;
		target.tlphll = null;
	}
}
