/*
 * Binds ShareOrgAddDynamicActivity's preview images, title, caption field and its two buttons, and
 * nulls them on unbind. The four display views are only looked up and cast. cancle and ok also get
 * a debounced click listener that passes the tapped view to onViewClicked, which switches on its
 * id. Every lookup is required, so a layout missing any of these ids fails during binding.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareOrgAddDynamicActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.ShareOrgAddDynamicActivity> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.shareIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.share_iv, "field 'shareIv'"), R.id.share_iv, "field 'shareIv'");
        target.contentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.content_iv, "field 'contentIv'"), R.id.content_iv, "field 'contentIv'");
        target.contentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'"), R.id.content_tv, "field 'contentTv'");
        target.et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et, "field 'et'"), R.id.et, "field 'et'");
        // The shared view local is needed only from here on, where each found view gets both a
        // field and a listener.
        view = (View) finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = (TextView) finder.castView(view, R.id.cancle, "field 'cancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
        target.ok = (TextView) finder.castView(view, R.id.ok, "field 'ok'");
        // Debouncing keeps a burst of taps from calling the handler twice, and the activity also
        // disables ok while a request is pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls all six fields that bind set.
        target.shareIv = null;
        target.contentIv = null;
        target.contentTv = null;
        target.et = null;
        target.cancle = null;
        target.ok = null;
    }
}
