/*
 * Builds a school service screen: a collapsing app bar holding a horizontal adviser list, six
 * tabbed child fragments in a pager below it, and pull-to-refresh around them. initView creates
 * the tabs and pages. initData loads the advisers for the cmy_id and contract_id from the host
 * intent. As the app bar scrolls, the toolbar fades in, and refresh is enabled only while the bar
 * is fully expanded. onRefresh forwards to the child fragment on the current page, matched by its
 * index in the list initView builds.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.myschool.adapter.SchAdvisierAdapter;
import com.cynezo.app.myschool.bean.schservice.AdvisierBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newactivity.ui.ActivityViewpager;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MySchoolDNFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ActivityViewpager mViewPager;
    private ServiceTabAdapter mAdapter;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.base_back)
    ImageView base_back;
    @Bind(R.id.base_title)
    TextView base_title;

    private SchLectureFragment schLectureFragment;
    private SchKnowragment schoolKnowragment;
    private SchoolInterviewFragment schoolInterviewFragment;
    private SchoolQuestionFragment schoolQuestionFragment;
    private SchoolOpenDisFragment schoolOpenDisFragment;
    private SchoolShareFragment serviceShareFragment;
    @Bind(R.id.sch_rv)
    RecyclerView mRecycle;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 1.75 gives
     * 17.5 + 0.5, so 18 px; at density 2.625 it gives 26.75, so 26 px.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is allowed only at offset 0, so a downward drag with the bar partly collapsed
        // expands the bar instead of starting a refresh.
        mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
        // The offset is zero or negative, so the absolute value over the scroll range runs from 0
        // when expanded to 1 when collapsed; for example, an offset of -150 with a range of 300
        // gives alpha 0.5.
        float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 1.0f;
        toolbar.setAlpha(alpha);
    }

    @Override
    public void onRefresh() {
        // The indices must follow the order pages are added in initView: 0 interview, 1 lecture, 2
        // knowledge, 3 question, 4 open discussion, 5 share.
        if (mViewPager.getCurrentItem() == 0) {
            schoolInterviewFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 1) {
            schLectureFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 2) {
            schoolKnowragment.refresh();
        } else if (mViewPager.getCurrentItem() == 3) {
            schoolQuestionFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 4) {
            schoolOpenDisFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 5) {
            serviceShareFragment.refresh();
        }
        // The spinner is cleared after a fixed 2000 ms, whether or not the child's refresh has
        // finished.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so a paused fragment does not react to app
        // bar movement.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }


    @OnClick({R.id.tool_back, R.id.base_back})
    public void onViewClicked(View view) {
        // Both back icons close the host activity.
        switch (view.getId()) {
            case R.id.tool_back:
                getActivity().finish();
                break;

            case R.id.base_back:
                getActivity().finish();
                break;
        }
    }


    @Override
    public void initView(View view) {
        // Stops the collapsing layout from drawing its own title over the toolbar.
        collapsingToolbar.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Toolbar height is set to 88 dp, converted to pixels for the current screen density.
        int dp = 88;
        int px = dip2px(getActivity(), dp);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = px;
        toolbar.setLayoutParams(params);

        schLectureFragment = new SchLectureFragment();
        schoolKnowragment = new SchKnowragment();
        schoolInterviewFragment = new SchoolInterviewFragment();
        schoolQuestionFragment = new SchoolQuestionFragment();
        schoolOpenDisFragment = new SchoolOpenDisFragment();
        serviceShareFragment = new SchoolShareFragment();
        // list and list2 run in parallel: the page and the tab title at the same index belong
        // together.
        List<Fragment> list = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        list2.add("访谈");
        list2.add("微讲座");
        list2.add("知识库");
        list2.add("问答");
        list2.add("公开讨论");
        list2.add("分享内容");
        list.add(schoolInterviewFragment);
        list.add(schLectureFragment);
        list.add(schoolKnowragment);
        list.add(schoolQuestionFragment);
        list.add(schoolOpenDisFragment);
        list.add(serviceShareFragment);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(list2.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(list2.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(list2.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(list2.get(3)));
        mTabLayout.addTab(mTabLayout.newTab().setText(list2.get(4)));
        mTabLayout.addTab(mTabLayout.newTab().setText(list2.get(5)));
        // Uses this fragment's child manager, so nested pages follow this fragment's view lifecycle.
        mAdapter = new ServiceTabAdapter(getChildFragmentManager(), list, list2);
        // With 6 pages, the limit of 7 keeps every page alive, so every child fragment onRefresh
        // calls into still has its view.
        mViewPager.setOffscreenPageLimit(list.size() + 1);//设置预加载的页面数。
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal, so advisers scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle.setLayoutManager(linearLayoutManager);
        // final so the response callback can pass both ids to the adapter.
        final String id = getActivity().getIntent().getStringExtra("contract_id");
        final String cmyid = getActivity().getIntent().getStringExtra("cmy_id");
        CyneZoNet.SchoolAdviserInfos(cmyid, id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure only passes the body to ErrorBeanUtil; the adviser list is left
                // without an adapter.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<AdvisierBean> list = JSON.parseArray(responseString, AdvisierBean.class);
                // A new adapter is made for each response, with the parsed list and both ids from
                // the host intent.
                SchAdvisierAdapter schAdvisierAdapter = new SchAdvisierAdapter(list, getActivity(), id, cmyid);
                mRecycle.setAdapter(schAdvisierAdapter);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view the ViewBinder requires, or binding fails.
        return R.layout.fragment_school_viewpager;
    }
}
