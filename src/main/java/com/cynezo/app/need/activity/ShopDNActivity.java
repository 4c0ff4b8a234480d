/*
 * Shows a two-tab pager under a collapsing app bar, with a pull-to-refresh container that reacts
 * only while the bar is fully expanded. onCreate binds views, fixes the toolbar height and wires
 * two fragments with their titles into the pager and tabs. As the bar scrolls, onOffsetChanged
 * turns refresh on or off and fades the toolbar in; the offset listener is attached in onResume
 * and removed in onPause. A refresh loads nothing and just hides the spinner after one second.
 */
package com.cynezo.app.need.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.newactivity.fragment.ActivityArtFragment;
import com.cynezo.app.newactivity.fragment.ActivityFileFragment;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopDNActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private ServiceTabAdapter mAdapter;
    private ActivityArtFragment activityArticleFragment;
    private ActivityFileFragment activityFileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_viewpager);
        ButterKnife.bind(this);
        // The collapsing layout's own title is switched off, leaving only the toolbar, which gets
        // an empty title below.
        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        mCollapsingToolbarLayout.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        // The spinner starts at the top edge and travels down to 100 pixels.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);


        // Toolbar height is fixed at 88 dp in pixels; the cast assumes the toolbar sits directly
        // inside the CollapsingToolbarLayout.
        int height = dip2px(this, 88);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = height;
        toolbar.setLayoutParams(params);
        setUpCommonBackTooblBar(R.id.toolbar, "");
        activityArticleFragment = new ActivityArtFragment();
        //初始化Fragment
        activityFileFragment = new ActivityFileFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titlesList = new ArrayList<>();
        //fragmentList是一个list<Fragment>，用以储存Fragment，加入两个Fragment,每个Fragment显示一个页面
        fragmentList.add(activityArticleFragment);
        fragmentList.add(activityFileFragment);
        titlesList.add("简介");
        titlesList.add("课件");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);  // 设置tab模式
        mTabLayout.addTab(mTabLayout.newTab().setText(titlesList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titlesList.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragmentList, titlesList);
        // Both pages stay alive off screen, so switching tabs does not recreate either fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

    }

    /**
     * 设置TabLayout tab之间的分割线
     */
    private void setTablayoutDivider() {
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 1.75 is 17.5,
     * plus 0.5 gives 18.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Refresh is allowed only at offset 0, the fully expanded bar, so pulls while the bar is
        // partly collapsed do not trigger it.
        mSwipeRefreshLayout.setEnabled(i == 0);
        // Alpha runs from 0 when expanded to 1 when collapsed; offsets are negative, so -150 with
        // a scroll range of 300 gives 0.5.
        float mVerticalOffset = (float) Math.abs(i) / appBarLayout.getTotalScrollRange()
                * 1.0f;
        toolbar.setAlpha(mVerticalOffset);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared after 1000 ms on the view's message queue.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the activity receives offsets only while it is in the foreground.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }
}
