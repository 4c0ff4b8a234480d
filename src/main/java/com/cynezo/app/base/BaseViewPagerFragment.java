/*
 * Base for tabbed screens. It inflates a fixed layout, finds the tab strip, pager, error layout
 * and message box, builds the tab adapter over the child fragment manager, and then lets the
 * subclass add tabs. The selected tab is saved under "position" and restored after the tabs exist,
 * and then initView and initData run.
 */
package com.cynezo.app.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewPageFragmentAdapter;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.widget.PagerSlidingTabStrip;

/**
 * Tabbed page: a tab strip over a pager, with a search button, a channel button, the message box
 * and its badge. Subclasses add their tabs in onSetupTabAdapter.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected PagerSlidingTabStrip mTabStrip;
    protected ViewPager mViewPager;
    protected ViewPageFragmentAdapter mTabsAdapter;
    protected EmptyLayout mErrorLayout;
    protected View message_box;
    protected TextView box_num;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called only so the base class keeps mInflater; its return value is replaced by the
        // inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.base_viewpage_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        message_box = view.findViewById(R.id.message_box);
        box_num = (TextView) view.findViewById(R.id.box_num);
        mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
        // The page-limit hook runs before any tabs are added.
        setScreenPageLimit();
        onSetupTabAdapter(mErrorLayout, mTabsAdapter);
        // Restoring comes after onSetupTabAdapter, so the saved page index already has a tab to
        // select.
        if (savedInstanceState != null) {
            int pos = savedInstanceState.getInt("position");
            mViewPager.setCurrentItem(pos, true);
        }
        initView(view);
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The pager is null when the view was never created, and then no position is saved.
        if (mViewPager != null) {
            outState.putInt("position", mViewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    protected void setScreenPageLimit() {
    }

    protected abstract void onSetupTabAdapter(EmptyLayout errorLayout, ViewPageFragmentAdapter adapter);
}
