/*
 * Binds four RecommendFragment fields to views found by id. bind looks up each view in source
 * through the Finder, which requires the view to exist, then casts it to the field's type and
 * stores it. unbind nulls the same four fields so the fragment keeps no references to its old
 * views. The string arguments only name the field for error messages.
 */
package com.cynezo.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recycelLv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.cynezo.app.R.id.recycel_lv, "field 'recycelLv'"), com.cynezo.app.R.id.recycel_lv, "field 'recycelLv'");
        target.myRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, com.cynezo.app.R.id.swipe_lv, "field 'myRefresh'"), com.cynezo.app.R.id.swipe_lv, "field 'myRefresh'");
        target.linTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.cynezo.app.R.id.lin_top, "field 'linTop'"), com.cynezo.app.R.id.lin_top, "field 'linTop'");
        target.textTop = (TextView) finder.castView((View) finder.findRequiredView(source, com.cynezo.app.R.id.text_top, "field 'textTop'"), com.cynezo.app.R.id.text_top, "field 'textTop'");
    }

    public void unbind(T target) {
        target.recycelLv = null;
        target.myRefresh = null;
        target.linTop = null;
        target.textTop = null;
    }
}
