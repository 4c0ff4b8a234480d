/*
 * Wires a ClassRoomDcRecordLayout to its inflated views. bind looks up four required views by id,
 * casts each into the matching target field, and attaches a debounced click handler to the
 * background image that calls onIsPlayClick. unbind clears the same four fields. The layout calls
 * this through ButterKnife.bind right after inflating, so the fields can be used from then until
 * unbind.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomDcRecordLayout$$ViewBinder<T extends ClassRoomDcRecordLayout>
        implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is absent, and this description, naming both the field
		// and the click method, becomes part of that error message.
		view = (View) finder.findRequiredView(source, R.id.iv_layout_cr_record_bg,
                "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
		target.ivLayoutCrRecordBg = (ImageView) finder.castView(view,
                R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
		// The debouncing listener suppresses rapid repeated taps, so a quick double tap on the
		// image does not call onIsPlayClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onIsPlayClick();
			}
		});
		view = (View) finder.findRequiredView(source,
                R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
		target.tvLayoutCrRecordIsBuy = (TextView) finder.castView(view,
                R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
		view = (View) finder.findRequiredView(source,
                R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
		target.tvLayoutCrRecordTime = (TextView) finder.castView(view,
                R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
		view = (View) finder.findRequiredView(source, R.id.firstBar,
                "field 'firstBar'");
		target.firstBar = (ProgressBar) finder.castView(view, R.id.firstBar,
                "field 'firstBar'");
	}

	@Override
	public void unbind(T target) {
		// Only the view fields are nulled here; the click listener stays attached to the image
		// view itself.
		target.ivLayoutCrRecordBg = null;
		target.tvLayoutCrRecordIsBuy = null;
		target.tvLayoutCrRecordTime = null;
		target.firstBar = null;
	}
}
