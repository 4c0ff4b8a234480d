/*
 * Binds the record layout's four views by id onto the target's fields and routes taps on the play
 * button to onIsPlayClick. unbind clears the same four fields.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomRecordLayout$$ViewBinder<T extends ClassRoomRecordLayout> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails at bind time if the id is missing from the inflated layout. The
		// description string names the field and the method that needed it.
		view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
		target.ivLayoutCrRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
		// DebouncingOnClickListener ignores a second tap that arrives before the first has been
		// handled, so one tap cannot trigger two playbacks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View v
			) {
				target.onIsPlayClick();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
		target.tvLayoutCrRecordIsBuy = finder.castView(view, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
		view = finder.findRequiredView(source, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
		target.tvLayoutCrRecordTime = finder.castView(view, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
		view = finder.findRequiredView(source, R.id.firstBar, "field 'firstBar'");
		target.firstBar = finder.castView(view, R.id.firstBar, "field 'firstBar'");
	}

	@Override public void unbind(T target) {
		// Nulling the fields drops the binder's references to the views.
		target.ivLayoutCrRecordBg = null;
		target.tvLayoutCrRecordIsBuy = null;
		target.tvLayoutCrRecordTime = null;
		target.firstBar = null;
	}
}
