/*
 * Binds a ClassRoomFirmLayout's four required child views from the given source into its fields,
 * and attaches a debounced click handler on the record image that calls the target's
 * onIsPlayClick; unbind nulls the same four fields so the target stops holding the views.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomFirmLayout$$ViewBinder<T extends ClassRoomFirmLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so if the view is missing the
        // error message points at both bindings.
        view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
        target.ivLayoutCrRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIsPlayClick();
            }
        });
        target.tvLayoutCrRecordIsBuy = finder.castView(finder.findRequiredView(source, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'"), R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
        target.tvLayoutCrRecordTime = finder.castView(finder.findRequiredView(source, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'"), R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
        target.firstBar = finder.castView(finder.findRequiredView(source, R.id.firstBar, "field 'firstBar'"), R.id.firstBar, "field 'firstBar'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener set in bind stays on the view.
        target.ivLayoutCrRecordBg = null;
        target.tvLayoutCrRecordIsBuy = null;
        target.tvLayoutCrRecordTime = null;
        target.firstBar = null;
    }
}
