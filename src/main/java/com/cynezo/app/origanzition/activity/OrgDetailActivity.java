/*
 * Shows an organization's detail page: a collapsing header above a two-page ViewPager with a
 * clickable title bar, all wrapped in a pull-to-refresh container. onCreate inflates the layout,
 * binds the views, then runs initView and initData in that order, because initView reads the bound
 * fields. initView sizes the toolbar, wires the refresh and app bar listeners, fills the fragment
 * and title lists, and attaches the navigator whose titles drive the pager. The app bar's offset
 * decides whether pull-to-refresh is allowed.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.origanzition.fragment.OrgMemberFragment;
import com.cynezo.app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 组织详情界面
 */

public class OrgDetailActivity extends BaseCompatActivity implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_rl_logo)
    ImageView ivRlLogo;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_search)
    ImageView toolSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    MagicIndicator magicIndicator;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    private ServiceTabAdapter mViewPagerAdapter;
    private CommonNavigator commonNavigator;
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private OrgMemberFragment orgMemberFragment;
    @Bind(R.id.ll_addperple)
    LinearLayout llAddperple;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.ll_bottonsheet)
    LinearLayout llBottonsheet;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView so the ids exist, and must come before initView, which uses
        // every bound field.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public int getLayoutId() {
        return R.layout.ori_detail_activity;
    }

    public void initView() {
        collapsingToolbar.setTitleEnabled(false);   // 关闭默认标题
        // The result becomes the toolbar height; LayoutParams.height is in pixels, so the
        // converted value is what gets assigned.
        int height = DensityUtil.dip2px(this, 88);    // 获得实际大小
        CollapsingToolbarLayout.LayoutParams layoutParams =
                (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams(); // 获得toolbar的布局参数
        layoutParams.height = height; // 设置布局参数的高度
        toolbar.setLayoutParams(layoutParams); // 设置toolbar的布局参数
        setUpCommonBackTooblBar(R.id.toolbar, "");
        // The activity itself receives offset changes; onOffsetChanged uses them to gate refresh.
        appBarLayout.addOnOffsetChangedListener(this); // 添加偏移量改变监听器
        //设置刷新进度圈的位置
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100+0);
        //设置下拉刷新时,图标变换的颜色.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // (1)//给SwipeRefreshLayout设置下拉监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // viewpager推荐滑控
        mViewPagerAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragmentList, titleList);
        // The adapter is attached while both lists are still empty. The pages and titles are added
        // next, and the notifyDataSetChanged call below makes the pager pick them up.
        mViewPager.setAdapter(mViewPagerAdapter);
        // Two OrgMemberFragment pages are created, but only the first is kept in a field. Index 0
        // pairs with 成员列表 and index 1 with 组织动态, so the two lists must be added in the same order.
        orgMemberFragment=new OrgMemberFragment();
        fragmentList.add(orgMemberFragment);
        fragmentList.add(new OrgMemberFragment());
        titleList.add("成员列表");
        titleList.add("组织动态");
        // Called after titleList is filled, so the navigator's count reads two.
        initMagicIndicator();
        mViewPagerAdapter.notifyDataSetChanged();
    }

    public void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick({R.id.tool_back, R.id.iv_rl_logo, R.id.tool_search, R.id.ll_addperple, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The app bar's vertical offset is 0 only when the bar is fully expanded and negative
        // while it collapses. A pull down therefore reopens the header first, and refresh can
        // start only once the header is fully shown.
        mSwipeRefreshLayout.setEnabled(i == 0);
    }

    //导航
    private void initMagicIndicator() {
        // Builds a navigator over titleList. Each title is a clip view colored black and clipped
        // toward blue as the pager moves, and a tap on title index moves the pager to that page.
        magicIndicator.setBackgroundColor(Color.parseColor("#e8e8e8"));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titleList on each call, so with the two titles added in initView this
                // returns 2.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titleList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"));
                clipPagerTitleView.setClipColor(Color.parseColor("#0096ff"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the navigator without an indicator view, so only the title
                // colors mark the current page.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the clip colors
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
