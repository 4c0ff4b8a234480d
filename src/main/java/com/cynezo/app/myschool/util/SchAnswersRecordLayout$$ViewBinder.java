/*
 * Connects a SchAnswersRecordLayout to its inflated child views. bind looks up the play image, the
 * duration text and the progress bar by id and stores them in the target's fields. It also
 * attaches a debounced click handler that calls onIsPlayClick. unbind nulls those same three
 * fields.
 */
package com.cynezo.app.myschool.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SchAnswersRecordLayout$$ViewBinder<T extends SchAnswersRecordLayout> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view1;
		// findRequiredView fails with the given description when the id is absent, so the layout
		// must contain all three views.
		view1 = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
		target.ivLayoutCrRecordBg = (ImageView) finder.castView(view1, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onIsPlayClick();
			}
		});
		view1 = finder.findRequiredView(source, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
		target.tvLayoutCrRecordTime = (TextView) finder.castView(view1, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
		view1 = finder.findRequiredView(source, R.id.firstBar, "field 'firstBar'");
		target.firstBar = (ProgressBar) finder.castView(view1, R.id.firstBar, "field 'firstBar'");
	}

	@Override
	public void unbind(T target) {
		target.ivLayoutCrRecordBg = null;
		target.tvLayoutCrRecordTime = null;
		target.firstBar = null;
	}
}
