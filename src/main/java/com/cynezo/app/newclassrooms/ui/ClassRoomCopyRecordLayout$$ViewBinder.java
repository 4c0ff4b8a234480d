/*
 * Connects the four child views of ClassRoomCopyRecordLayout to its fields through ButterKnife and
 * routes taps on the background image to onIsPlayClick. bind looks each view up by id as a
 * required view, casts it to the field's type and assigns it to the target. unbind nulls the same
 * four fields, so the target no longer holds view references after it is unbound.
 */
package com.cynezo.app.newclassrooms.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomCopyRecordLayout$$ViewBinder<T extends ClassRoomCopyRecordLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The background image is both a bound field and the click target, so it is looked up once
        // and reused for the listener.
        view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
        target.ivLayoutCrRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released, which keeps a double tap from running onIsPlayClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIsPlayClick();
            }
        });
        target.ivLayoutCrRecordBgPlay = finder.castView(finder.findRequiredView(source, R.id.iv_layout_cr_record_bg_play, "field 'ivLayoutCrRecordBgPlay'"), R.id.iv_layout_cr_record_bg_play, "field 'ivLayoutCrRecordBgPlay'");
        target.tvLayoutCrRecordIsBuy = finder.castView(finder.findRequiredView(source, R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'"), R.id.tv_layout_cr_record_is_buy, "field 'tvLayoutCrRecordIsBuy'");
        target.tvLayoutCrRecordTime = finder.castView(finder.findRequiredView(source, R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'"), R.id.tv_layout_cr_record_time, "field 'tvLayoutCrRecordTime'");
    }

    @Override
    public void unbind(T target) {
        target.ivLayoutCrRecordBg = null;
        target.ivLayoutCrRecordBgPlay = null;
        target.tvLayoutCrRecordIsBuy = null;
        target.tvLayoutCrRecordTime = null;
    }
}
