/*
 * Binds ShareChooseOrgActivity's back button, top bar and list view from the layout, and nulls
 * them on unbind. A click on the back button goes, debounced, to the no-argument onViewClicked,
 * since that handler serves only one view.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareChooseOrgActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.ShareChooseOrgActivity> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_navi_back, "field 'btnNaviBack' and method 'onViewClicked'");
        target.btnNaviBack = (LinearLayout) finder.castView(view, R.id.btn_navi_back, "field 'btnNaviBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlWebTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_web_top, "field 'rlWebTop'"), R.id.rl_web_top, "field 'rlWebTop'");
        // The list's item clicks are not wired here; the activity sets that listener itself in
        // initView.
        target.lv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same three fields that bind set.
        target.btnNaviBack = null;
        target.rlWebTop = null;
        target.lv = null;
    }
}
