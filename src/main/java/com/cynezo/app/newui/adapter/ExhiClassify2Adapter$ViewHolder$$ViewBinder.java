/*
 * Binds the logo, title, enter icon and description views of an ExhiClassify2Adapter holder. bind
 * finds each id in the source view, casts the view and stores it on the holder, and unbind nulls
 * all four fields again.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhiClassify2Adapter$ViewHolder$$ViewBinder<T extends ExhiClassify2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so an id absent from the layout is reported as an error that
        // quotes the field name.
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_enter, "field 'ivEnter'");
        target.ivEnter = finder.castView(view, R.id.iv_enter, "field 'ivEnter'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    }

    @Override public void unbind(T target) {
        target.ivLogo = null;
        target.tvTitle = null;
        target.ivEnter = null;
        target.tvDesc = null;
    }
}
