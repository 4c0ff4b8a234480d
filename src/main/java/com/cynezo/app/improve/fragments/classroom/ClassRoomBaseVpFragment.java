/*
 * Builds a tabbed screen from a tab strip, a view pager and a divider view, all inflated once and
 * kept in mRoot so later onCreateView calls reuse the same view tree and adapter. Subclasses fill
 * the tabs through onSetupTabAdapter and may change the page limit.
 */
package com.cynezo.app.improve.fragments.classroom;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewPageFragmentAdapter;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.widget.PagerSlidingTabStrip;

public abstract class ClassRoomBaseVpFragment extends BaseFragment {

    private TextView textViewLine;
    protected View mRoot;

    protected PagerSlidingTabStrip mTabStrip;
    protected ViewPager mViewPager;
    protected EmptyLayout mErrorLayout;

    protected ViewPageFragmentAdapter mTabsAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call. A recreated view reuses the cached root and the tabs
        // already added, so onSetupTabAdapter is not called twice.
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.fragment_class_room_vp_base, null);

            mTabStrip = (PagerSlidingTabStrip) mRoot.findViewById(R.id.pst_class_room_base_vp);
            mViewPager = (ViewPager) mRoot.findViewById(R.id.vp_class_room_base_vp);
            textViewLine = (TextView) mRoot.findViewById(R.id.view_pager_line);
            mErrorLayout = (EmptyLayout) mRoot.findViewById(R.id.error_class_room_base_vp);

            mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), mTabStrip, mViewPager);
            mTabStrip.setTextLineShow(textViewLine);

            // Runs before onSetupTabAdapter, so an override of setScreenPageLimit is in place
            // before any tab is added.
            setScreenPageLimit();
            onSetupTabAdapter(mTabsAdapter);

        }

        // Unlike the block above, initView runs on every call, including when the cached root is
        // returned.
        initView(mRoot);

        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getInt gives 0 when the key is absent, which selects the first tab.
            int mCurrentTabSelectedIndex = savedInstanceState.getInt("position");
            mViewPager.setCurrentItem(mCurrentTabSelectedIndex, true);
        }
    }

    protected void setScreenPageLimit() {
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        mViewPager.setOffscreenPageLimit(3);
    }

    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);

}
