/*
 * Connects NewCollectCourseActivity's layout views to its fields and sends taps on four of them to
 * the activity's onViewClicked. bind finds each view by id in source, casts it into the matching
 * field, and for the four tappable views attaches a listener that forwards the tapped view to the
 * target. unbind clears the same seven fields that bind sets. The activity's fields stay unusable
 * until bind has run, and they are null again after unbind.
 */
package com.cynezo.app.newnet.activity;

import android.view.View;

import com.cynezo.app.R;

public class NewCollectCourseActivity$$ViewBinder<T extends NewCollectCourseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so a renamed or removed layout id surfaces here rather than as a later null field.
        view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onViewClicked'");
        target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
        // ButterKnife's DebouncingOnClickListener ignores repeat taps arriving in quick
        // succession, then calls doClick, which passes the same view on so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textView14, "field 'textView14' and method 'onViewClicked'");
        target.textView14 = finder.castView(view, R.id.textView14, "field 'textView14'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.jingpinke_tv, "field 'jingpinkeTv' and method 'onViewClicked'");
        target.jingpinkeTv = finder.castView(view, R.id.jingpinke_tv, "field 'jingpinkeTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zhuantike_tv, "field 'zhuantikeTv' and method 'onViewClicked'");
        target.zhuantikeTv = finder.castView(view, R.id.zhuantike_tv, "field 'zhuantikeTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // ll, vp and none_msg are only assigned, never given listeners, because onViewClicked
        // handles none of them.
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
        view = finder.findRequiredView(source, R.id.none_msg, "field 'none_msg'");
        target.none_msg = finder.castView(view, R.id.none_msg, "field 'none_msg'");
    }

    /**
     * Only the field references are dropped; listeners set in bind stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.DownBack = null;
        target.textView14 = null;
        target.jingpinkeTv = null;
        target.zhuantikeTv = null;
        target.ll = null;
        target.vp = null;
        target.none_msg = null;
    }
}
