/*
 * Binds BuyCardWebActivity's eight view fields from its layout. Clicks on base_back, base_title,
 * share and tlphll are sent to the activity's onViewClicked through debounced listeners. bind
 * throws at the first id that is missing from source or has the wrong view type, and unbind clears
 * the same eight fields.
 */
package com.cynezo.app.need.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BuyCardWebActivity$$ViewBinder<T extends BuyCardWebActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed this view.
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
        target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // xscx_title, tlph_title, web_need and web_progressBar are bound without listeners. The
        // activity uses webNeed and webProgressBar directly when loading pages.
        view = finder.findRequiredView(source, R.id.xscx_title, "field 'xscx_title'");
        target.xscx_title = finder.castView(view, R.id.xscx_title, "field 'xscx_title'");
        view = finder.findRequiredView(source, R.id.tlph_title, "field 'tlph_title'");
        target.tlph_title = finder.castView(view, R.id.tlph_title, "field 'tlph_title'");
        view = finder.findRequiredView(source, R.id.web_need, "field 'webNeed'");
        target.webNeed = finder.castView(view, R.id.web_need, "field 'webNeed'");
        // The share icon is bound and made clickable even when the activity hides it; a hidden
        // view receives no clicks.
        view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = finder.castView(view, R.id.share, "field 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.web_progressBar, "field 'webProgressBar'");
        target.webProgressBar = finder.castView(view, R.id.web_progressBar, "field 'webProgressBar'");
        view = finder.findRequiredView(source, R.id.tlphll, "field 'tlphll' and method 'onViewClicked'");
        target.tlphll = finder.castView(view, R.id.tlphll, "field 'tlphll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field set in bind; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.baseBack = null;
        target.baseTitle = null;
        target.xscx_title = null;
        target.tlph_title = null;
        target.webNeed = null;
        target.share = null;
        target.webProgressBar = null;
        target.tlphll = null;
    }
}
