/*
 * Wires SchInterActivity's five views into its fields and routes back-button clicks to
 * onViewClicked. bind looks up each view by id in source, casts it to the field's type and stores
 * it on target. A missing id or a wrong type makes the finder fail, naming the field in the error.
 * The back listener is a DebouncingOnClickListener, so a second tap right after the first is
 * dropped instead of calling onViewClicked twice. unbind sets the fields back to null but leaves
 * the click listener on the view.
 */
package com.cynezo.app.myschool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SchInterActivity$$ViewBinder<T extends com.cynezo.app.myschool.SchInterActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
        target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'");
        target.baseRlTitle = finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
        view = finder.findRequiredView(source, R.id.contain, "field 'contain'");
        target.contain = finder.castView(view, R.id.contain, "field 'contain'");
    }

    @Override public void unbind(T target) {
        target.baseBack = null;
        target.baseTitle = null;
        target.ivRight = null;
        target.baseRlTitle = null;
        target.contain = null;
    }
}
