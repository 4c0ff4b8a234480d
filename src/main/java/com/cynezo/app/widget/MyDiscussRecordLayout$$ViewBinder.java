/*
 * Connects a MyDiscussRecordLayout to its inflated views. bind looks up four views by id in the
 * source, casts each one to its field type and assigns it, and makes taps on the background image
 * call onIsPlayClick. unbind drops the four references. The target fields are package-private,
 * which lets this class, in the same package, assign them directly.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyDiscussRecordLayout$$ViewBinder<T extends MyDiscussRecordLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming this field and method if the id is absent,
        // so the inflated layout must contain all four views.
        view = finder.findRequiredView(source, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg' and method 'onIsPlayClick'");
        target.ivLayoutCrRecordBg = finder.castView(view, R.id.iv_layout_cr_record_bg, "field 'ivLayoutCrRecordBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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

    @Override
    public void unbind(T target) {
        target.ivLayoutCrRecordBg = null;
        target.tvLayoutCrRecordIsBuy = null;
        target.tvLayoutCrRecordTime = null;
        target.firstBar = null;
    }
}
