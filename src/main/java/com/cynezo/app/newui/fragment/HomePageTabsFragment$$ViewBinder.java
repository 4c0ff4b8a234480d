/*
 * Binds the tab indicator, the channel edit button and the view pager of a HomePageTabsFragment,
 * and routes clicks on the edit button to the fragment's onViewClicked. unbind nulls the three
 * fields that bind set.
 */
package com.cynezo.app.newui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageTabsFragment$$ViewBinder<T extends HomePageTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.tab_layout, "field 'magicIndicator'");
        // The description names both the field and the click method, because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.btn_channel_edit, "field 'btnChannelEdit' and method 'onViewClicked'");
        target.btnChannelEdit = finder.castView(view, R.id.btn_channel_edit, "field 'btnChannelEdit'");
        // ButterKnife's debouncing listener drops a repeat click that comes before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.channel_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.channel_viewpager, "field 'mViewPager'");
    }

    /**
     * Only the fields are cleared here; the click listener set in bind is not removed here.
     */
    @Override public void unbind(T target) {
        target.magicIndicator = null;
        target.btnChannelEdit = null;
        target.mViewPager = null;
    }
}
