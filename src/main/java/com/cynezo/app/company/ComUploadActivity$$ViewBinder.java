/*
 * Binds ComUploadActivity's scan button, back button, title and address text by id. The scan and
 * back buttons share one click handler that receives the clicked view. The two text views get no
 * listener here. unbind clears all four fields.
 */
package com.cynezo.app.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ComUploadActivity$$ViewBinder<T extends ComUploadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when an id is absent, so binding needs all four views in the
        // layout.
        view = (View) finder.findRequiredView(source, R.id.bt_resume_scan, "field 'btResumeScan' and method 'onClick'");
        target.btResumeScan = finder.castView(view, R.id.bt_resume_scan, "field 'btResumeScan'");
        // Debouncing ignores a second tap that arrives before the first is handled, so the scanner
        // is not opened twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.Msg_back, "field 'Msg_back' and method 'onClick'");
        target.Msg_back = finder.castView(view, R.id.Msg_back, "field 'Msg_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title_common and tv_copy are only assigned here; the activity's initView sets their text
        // and long-press copy.
        target.title_common = finder.castView((View) finder.findRequiredView(source, R.id.title_common, "field 'title_common'"), R.id.title_common, "field 'title_common'");
        target.tv_copy = finder.castView((View) finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy'"), R.id.tv_copy, "field 'tv_copy'");
    }

    @Override
    public void unbind(T target) {
        target.btResumeScan = null;
        target.Msg_back = null;
        target.title_common = null;
        target.tv_copy = null;
    }
}
