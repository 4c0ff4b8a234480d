/*
 * Binds ShareTextDetailActivity's six view fields to the views of its layout and routes clicks on
 * the back icon and the right icon to target.onViewClicked through debouncing listeners. unbind
 * nulls the same six fields so the activity stops referencing those views.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareTextDetailActivity$$ViewBinder<T extends ShareTextDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
        target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
        // The right icon gets the same forwarding listener as back, so onViewClicked alone decides
        // by id what each click does.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title bar and content text are bound without listeners, but findRequiredView still
        // needs each id to exist in the layout.
        target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields by the activity sees null.
        target.baseBack = null;
        target.baseTitle = null;
        target.baseTitleRight = null;
        target.ivRight = null;
        target.baseRlTitle = null;
        target.tvContent = null;
    }
}
