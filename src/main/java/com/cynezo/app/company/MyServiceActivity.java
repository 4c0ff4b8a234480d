/*
 * Shows one tab page of topics under a collapsing app bar, inside a pull-to-refresh container.
 * onCreate inflates the layout, binds views and runs initView, which sizes the toolbar, configures
 * the refresh spinner, builds a one-page pager and creates the app bar offset listener. That
 * listener fades the toolbar as the bar scrolls and allows pull-to-refresh only while the bar is
 * fully expanded. It is added to the app bar in onResume and removed in onPause, so it reacts only
 * while the screen is in the foreground. A pull calls refresh on the topic fragment and hides the
 * spinner after a fixed delay.
 */
package com.cynezo.app.company;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.UI.AppBarStateChangeListener;
import com.cynezo.app.newclassrooms.TestQuesFragment;
import com.cynezo.app.newclassrooms.adapter.MainTabAdapter;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.newclassrooms.base.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyServiceActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private MainTabAdapter mAdapter;
    /**
     * Kept as a field so onRefresh can call refresh on the page that the pager shows.
     */
    private TestQuesFragment testQuesFragment;


    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public int getLayoutId() {
        return R.layout.activity_myservice;
    }

    private AppBarStateChangeListener appBarStateChangeListener;

    public void initView() {
        collapsingToolbar.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);

        // With scaling off, the spinner travels from 0 to 100 pixels below the top of the
        // container.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        //设置进度view的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //设置下拉监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Toolbar height becomes twice what Utils.getToolbarHeight returns, e.g. 56 gives 112.
        int paddingTop = Utils.getToolbarHeight(this) * 2;
        // This cast holds only while the toolbar is a direct child of the collapsing toolbar
        // layout; any other parent throws ClassCastException.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = paddingTop;
        toolbar.setLayoutParams(params);
        setUpCommonBackTooblBar(R.id.toolbar,"HeaderViewPager");

        List<Fragment> fragments = new ArrayList<>();
        testQuesFragment = new TestQuesFragment();
        fragments.add(testQuesFragment);

        List<String> tabstr = new ArrayList<>();
        tabstr.add("  发起的话题   ");

        mTabLayout.addTab(mTabLayout.newTab().setText(tabstr.get(0)));
        // One fragment and one title, so the pager has a single page at index 0.
        mAdapter = new MainTabAdapter(getSupportFragmentManager(), fragments, tabstr);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

        appBarStateChangeListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // i is the app bar's vertical offset; only 0, fully expanded, enables the refresh
                // gesture, so pulling down while the bar is partly collapsed scrolls it instead.
                mSwipeRefreshLayout.setEnabled(i == 0);
                if (state == State.EXPANDED || state == State.COLLAPSED) {

                } else {
                    // Alpha is the collapsed fraction: offset -150 with a scroll range of 300
                    // gives 0.5. In the expanded and collapsed states alpha is left at its last
                    // value.
                    float offSet = (float) Math.abs(i) / appBarLayout.getTotalScrollRange() * 1.0f;
                    toolbar.setAlpha(offSet);
                }

            }
        };
    }

    public void initData() {

    }

    @Override
    public void onRefresh() {
        // Page 0 is the only page, so this always refreshes the topic fragment.
        if(mViewPager.getCurrentItem()==0){
            testQuesFragment.refresh();
        }

        // The spinner is hidden after 2000 ms no matter when or whether the fragment's refresh has
        // finished.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * onResume runs after onCreate, so initView has assigned the listener by the time it is added
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    /**
     * Removing the listener on pause balances the add in onResume, so resuming again does not
     * register it twice.
     */
    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener);
    }
}
