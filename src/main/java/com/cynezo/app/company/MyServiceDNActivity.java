/*
 * Shows one service package of a company. The screen has a collapsing header with the name, member
 * count and an optional background image, a horizontal avatar strip loaded from the server, and a
 * tabbed ViewPager of content fragments. onCreate reads the launching intent (extras "type",
 * "status", "bundle" holding an AdviseBean), builds matching fragment and title lists in
 * setFragment, then calls initData. Both setFragment and onRefresh test "type", so a pager index
 * maps to the same fragment in both. Scrolling the app bar fades the toolbar and gates
 * pull-to-refresh, and every tappable view goes to onClick, which opens another screen or
 * finishes.
 */
package com.cynezo.app.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ComAvaAdapter;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.company.fragment.ServiceInterviewFragment;
import com.cynezo.app.company.fragment.ServiceKnowFragment;
import com.cynezo.app.company.fragment.ServiceLCFragment;
import com.cynezo.app.company.fragment.ServiceOpenDisFragment;
import com.cynezo.app.company.fragment.ServiceQuestionFragment;
import com.cynezo.app.company.fragment.ServiceTeamDisFragment;
import com.cynezo.app.improve.bean.classroom.AdviseBean;
import com.cynezo.app.myschool.NeedWebShareSchActivity;
import com.cynezo.app.newclassrooms.activity.EnterpeiseMembeActivity;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and app bar offset listener. Offset callbacks are registered in onCreate
 * and onResume and removed in onPause.
 */
public class MyServiceDNActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.header_bg)
    ImageView headerBg;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_num)
    TextView headerNum;
    @Bind(R.id.header_back)
    ImageView headerBack;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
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
    private WindowManager.LayoutParams params;
    @Bind(R.id.rl_headerback)
    RelativeLayout rl_headerback;
    @Bind(R.id.ll_bottonsheet)
    LinearLayout llBottonsheet;
    @Bind(R.id.iv_cancel_create)
    ImageView ivCancelCreate;
    @Bind(R.id.recycler_horizontal)
    RecyclerView mRecycle;
    @Bind(R.id.liner_item)
    LinearLayout linerItem;
    /**
     * Fragments are kept as fields because onRefresh calls refresh() on them directly by page
     * index instead of going through the adapter.
     */
    private ServiceQuestionFragment quesFragment;
    private ServiceLCFragment LCfragment;
    private ServiceTeamDisFragment serviceTeamDisFragment;
    /**
     * Filled from the intent bundle in onCreate. The header texts and onClick read its name, logo
     * and introduction, so it must be non-null.
     */
    private AdviseBean adviseBean;
    @Bind(R.id.backShade)
    LinearLayout backShade;
    @Bind(R.id.tool_share)
    TextView tool_share;
    @Bind(R.id.headr_share)
    TextView headr_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_viewpager);
        ButterKnife.bind(this);
        CollapsingToolbarLayout toolbarlayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // With its own title off, the collapsing layout draws no title; the name is shown by
        // headerTitle and toolTitle instead.
        toolbarlayout.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);

        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100); // 设置刷新控件原始位置和刷新之后的停留位置
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //计算工具栏的高度
        int toolBarHeight = dip2px(this, 88);
        // Toolbar height is fixed at 88 dp. At density 2.0, dip2px gives 88 * 2 + 0.5 = 176.5,
        // truncated to 176 px.
        CollapsingToolbarLayout.LayoutParams pamras_one = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        pamras_one.height = toolBarHeight;
        toolbar.setLayoutParams(pamras_one);
        setUpCommonBackTooblBar(R.id.toolbar, "");


        //整理加载数据
        LCfragment = new ServiceLCFragment();
        knowFragment = new ServiceKnowFragment();
        quesFragment = new ServiceQuestionFragment();
        serviceInterviewFragment = new ServiceInterviewFragment();
        serviceOpenDisFragment = new ServiceOpenDisFragment();
        serviceTeamDisFragment = new ServiceTeamDisFragment();
        // "type" picks the tab set: "2" gives five pages without the interview page, and any other
        // value gives six with it. The extra must be present, because equals is called on it here
        // and in setFragment.
        String discussstatus = getIntent().getStringExtra("type");
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> StringList = new ArrayList<>();
        setFragment(discussstatus, fragmentList, StringList);
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragmentList, StringList);
        // Keeps up to two pages on each side of the visible one alive, so nearby fragments are not
        // rebuilt on each swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager replaces the tabs added in setFragment with tabs built from the
        // adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The intent must carry a "bundle" extra with an AdviseBean under "bean", since the header
        // texts below dereference it at once.
        adviseBean = (AdviseBean) bundle.getSerializable("bean");

        headerTitle.setText(adviseBean.getCmy_name());
        toolTitle.setText(adviseBean.getCmy_name());
        headerNum.setText(adviseBean.getCmy_num() + "人");
        // Only type "1" shows the shade and loads the network background into headerBg; other
        // types leave both as the layout defines them.
        if (discussstatus.equals("1")) {
            backShade.setVisibility(View.VISIBLE);
            ImageLoaderUtil.SetImaForNet(adviseBean.getCmy_background(), headerBg);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle.setLayoutManager(linearLayoutManager);
        // The avatar strip fills asynchronously; until the response arrives the RecyclerView has a
        // layout manager but no adapter.
        initData(adviseBean.getId());
        //设置下面的状态
        if (getIntent().getStringExtra("status").equals("1")) {
            llBottonsheet.setVisibility(View.GONE);
        } else {
            llBottonsheet.setVisibility(View.VISIBLE);
        }

        // The share buttons appear only when there is an introduction, which onClick passes to the
        // share screen as "intro".
        if (TextUtils.isEmpty(adviseBean.getCmy_introduction())) {
            tool_share.setVisibility(View.GONE);
            headr_share.setVisibility(View.GONE);
        } else {
            tool_share.setVisibility(View.VISIBLE);
            headr_share.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills both lists in lockstep, so fragment n goes with title n. onRefresh's branches rely on
     * this index order. Type "2" yields 5 entries and any other value yields 6, starting with the
     * interview page; scrollable mode means the titles need not fit the screen width.
     */
    private void setFragment(String discussstatus, List<Fragment> fragmentList, List<String> stringList) {
        if (discussstatus.equals("2")) {
            fragmentList.add(knowFragment);
            fragmentList.add(LCfragment);
            fragmentList.add(quesFragment);
            fragmentList.add(serviceOpenDisFragment);
            fragmentList.add(serviceTeamDisFragment);
            stringList.add("微讲座");
            stringList.add("知识库");
            stringList.add("问答");
            stringList.add("公开讨论");
            stringList.add("小组讨论");
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(0)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(1)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(2)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(3)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(4)));
        } else {
            fragmentList.add(serviceInterviewFragment);
            fragmentList.add(knowFragment);
            fragmentList.add(LCfragment);
            fragmentList.add(quesFragment);
            fragmentList.add(serviceOpenDisFragment);
            fragmentList.add(serviceTeamDisFragment);
            stringList.add("访谈");
            stringList.add("微讲座");
            stringList.add("知识库");
            stringList.add("问答");
            stringList.add("公开讨论");
            stringList.add("小组讨论");
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(0)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(1)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(2)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(3)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(4)));
            mTabLayout.addTab(mTabLayout.newTab().setText(stringList.get(5)));
        }
    }

    private void initData(String id) {
        // The failure callback is empty, so on an error the strip never gets an adapter and
        // nothing is reported.
        CyneZoApi.ServieENAva(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The body is parsed as a JSON array of strings, one per strip item. ComAvaAdapter
                // also receives the userid, type and cmy_id extras.
                List<String> datalist = JSON.parseArray(s, String.class);
                ComAvaAdapter adapter = new ComAvaAdapter(MyServiceDNActivity.this, datalist, getIntent().getStringExtra("userid"), getIntent()
                        .getStringExtra("type"), getIntent().getStringExtra("cmy_id"));
                // With more than six items the strip is capped at 200 dp (600 px at density 3.0)
                // and scrolls horizontally; with six or fewer its width is left unchanged.
                if (datalist.size() > 6) {
                    ViewGroup.LayoutParams layoutParams = mRecycle.getLayoutParams();
                    layoutParams.width = dip2px(MyServiceDNActivity.this, 200);
                    mRecycle.setLayoutParams(layoutParams);
                }
                mRecycle.setAdapter(adapter);
            }
        });
    }


    /**
     * Multiplies by screen density and adds 0.5 before the int cast, which rounds non-negative
     * values to the nearest pixel: 88 dp at density 1.5 is 132 + 0.5 = 132.5, giving 132.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Refresh is enabled only at offset 0, when the app bar is fully expanded; at any other
        // offset the swipe is left to the app bar and content.
        mSwipeRefreshLayout.setEnabled(i == 0);
        // 根据i为负数
        float percent = (float) Math.abs(i) / appBarLayout.getTotalScrollRange() * 1.0f;
        toolbar.setAlpha(percent);
    }

    @Override
    public void onRefresh() {
        // Refreshes only the visible page, using setFragment's order: for type "2" index 0 is
        // knowFragment, otherwise index 0 is the interview fragment and every other page sits one
        // index later.
        if (getIntent().getStringExtra("type").equals("2")) {
            if (mViewPager.getCurrentItem() == 0) {
                knowFragment.refresh();
            } else if (mViewPager.getCurrentItem() == 1) {
                LCfragment.refresh();
            } else if (mViewPager.getCurrentItem() == 2) {
                quesFragment.refresh();
            } else if (mViewPager.getCurrentItem() == 3) {
                serviceOpenDisFragment.refresh();
            } else if (mViewPager.getCurrentItem() == 4) {
                serviceTeamDisFragment.refresh();
            }
        } else {
            if (mViewPager.getCurrentItem() == 0) {
                serviceInterviewFragment.refresh();
            } else if (mViewPager.getCurrentItem() == 1) {
                knowFragment.refresh();
            } else if (mViewPager.getCurrentItem() == 2) {
                LCfragment.refresh();
            } else if (mViewPager.getCurrentItem() == 3) {
                quesFragment.refresh();
            } else if (mViewPager.getCurrentItem() == 4) {
                serviceOpenDisFragment.refresh();
            } else if (mViewPager.getCurrentItem() == 5) {
                serviceTeamDisFragment.refresh();
            }
        }
        // The spinner stops after a fixed 1000 ms, whether or not the fragment's refresh has
        // finished.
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
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with onResume, this limits toolbar fading and refresh gating to while the
        // activity is in the foreground.
        appBarLayout.removeOnOffsetChangedListener(this);
    }


    private ServiceTabAdapter mAdapter;
    private ServiceOpenDisFragment serviceOpenDisFragment;
    private ServiceInterviewFragment serviceInterviewFragment;
    private ServiceKnowFragment knowFragment;

    @OnClick({R.id.ll_bottonsheet, R.id.liner_item, R.id.header_back, R.id.header_num, R.id.header_title, R.id.rl_headerback, R.id.tool_back, R.id.tool_title, R.id.tool_share, R.id.headr_share})
    public void onClick(View view) {
        // The "id" extra names the package for the bottom sheet and the share address, and is read
        // on every click.
        String id = getIntent().getStringExtra("id");
        Intent intent = new Intent();
        switch (view.getId()) {
            // Passes this activity's type, cmy_id (as "companyid") and userid extras through to
            // BottomSheetPop, along with the logo.
            case R.id.ll_bottonsheet:
                intent.setClass(this, BottomSheetPop.class);
                intent.putExtra("cmy_logo", adviseBean.getCmy_logo());
                intent.putExtra("id", id);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("companyid", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("userid", getIntent().getStringExtra("userid"));
                startActivity(intent);
                break;
            // Both header back views and the toolbar back view just close this screen.
            case R.id.header_back:
            case R.id.rl_headerback:
                finish();
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.tool_share:
            case R.id.headr_share:
                // The address is a fixed prefix, then the id extra, then ".html?"; a missing id
                // puts the text "null" in it.
                String s = "http://www.share-portal.example/share_service/" + id + ".html?";

                intent.setClass(MyServiceDNActivity.this, NeedWebShareSchActivity.class);
                intent.putExtra("url", s);
                intent.putExtra("title", "服务包详情");
                intent.putExtra("name", adviseBean.getCmy_name());
                intent.putExtra("img_logo", adviseBean.getCmy_logo());
                intent.putExtra("intro", adviseBean.getCmy_introduction());
                startActivity(intent);
                break;
            // The title, the member count and the avatar row all open the member list for this
            // company, with isMyGroup set and the friend option hidden.
            case R.id.header_num:
            case R.id.header_title:
            case R.id.liner_item:
                intent.setClass(this, EnterpeiseMembeActivity.class);
                intent.putExtra("isShowFriend", false);
                intent.putExtra("isMyGroup", true);
                intent.putExtra("cmyid", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("userid", getIntent().getStringExtra("userid"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent);
                break;
        }
    }


}
