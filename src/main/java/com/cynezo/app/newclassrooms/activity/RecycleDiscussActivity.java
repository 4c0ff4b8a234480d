/*
 * Hosts a collapsing header above a single-tab ViewPager whose only page is a TestQuesFragment,
 * all inside a SwipeRefreshLayout. onCreate inflates the layout, binds the views, then runs
 * initView and initData in that order. The app bar's offset drives two things: pull-to-refresh is
 * allowed only while the header is fully expanded, and the toolbar fades in as the header
 * collapses. A refresh reloads the fragment when its page is showing and hides the spinner after a
 * fixed delay.
 */
package com.cynezo.app.newclassrooms.activity;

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
import com.cynezo.app.newclassrooms.TestQuesFragment;
import com.cynezo.app.newclassrooms.adapter.MainTabAdapter;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.newclassrooms.base.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的讨论
 */
public class RecycleDiscussActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Tab titles; only index 0 is used, and its padding spaces widen the tab label.
     */
    private static final String[] CONTENT = new String[]{"  发起的话题   "};

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MainTabAdapter mAdapter;

    private TestQuesFragment testQuesFragment;

    public int getLayoutId() {
        return R.layout.my_discuss_view_design;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which reads every bound field.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initData() {


    }

    public void initView() {
        collapsingToolbar.setTitleEnabled(false);
//移动头部
        appBarLayout.addOnOffsetChangedListener(this);
//下来刷新布局
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
//标题栏属性
        int toolbarHeight = Utils.getToolbarHeight(this) * 2;
        // The toolbar is set to twice the standard toolbar height. The cast requires its parent to
        // be a CollapsingToolbarLayout.
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        lp.height = toolbarHeight;
        toolbar.setLayoutParams(lp);
        setUpCommonBackTooblBar(R.id.toolbar, "HeaderViewPager");

        List<Fragment> mFragments = new ArrayList<>();
        // The fragment is kept in a field so onRefresh can call it directly.
        testQuesFragment = new TestQuesFragment();
        mFragments.add(testQuesFragment);
        List<String> mTitles = new ArrayList<>();
        mTitles.add(CONTENT[0]);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(0)));
        mAdapter = new MainTabAdapter(getSupportFragmentManager(), mFragments, mTitles);

        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is the app bar's vertical offset: 0 when fully expanded, falling to minus the total
        // scroll range when collapsed. Refresh is enabled only at 0, so a downward drag while
        // collapsed expands the header instead of starting a refresh.
        mSwipeRefreshLayout.setEnabled(i == 0);
        // Example: a scroll range of 300 and an offset of -150 give an alpha of 0.5, and a fully
        // collapsed header gives 1.
        float alpha = ((float) Math.abs(i) / (float) appBarLayout.getTotalScrollRange()) * 1.0f;
        toolbar.setAlpha(alpha);
    }

    @Override
    public void onRefresh() {
        // Page 0 is the only page, so this refreshes testQuesFragment whenever the refresh starts
        // there.
        if (mViewPager.getCurrentItem() == 0) {
            testQuesFragment.refresh();
        }
        // The spinner is hidden after 2000 ms whether or not the fragment's reload has finished.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppBarLayout does not add a listener that is already registered, so this and the call in
        // initView give one registration. Pairing it with onPause stops offset callbacks while the
        // screen is paused.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }
}
