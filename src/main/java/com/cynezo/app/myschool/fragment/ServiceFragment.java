/*
 * Builds a school service screen from a horizontal RecyclerView of advisers and a ViewPager of
 * five content tabs. initView creates the tabs and pager and gives the adviser list a horizontal
 * layout manager. initData requests the advisers using the activity intent's "id" and
 * "contract_id" extras; on success it installs a new adapter and shows ll_null when the list is
 * empty. CONTENT supplies both the tab titles and the page count. Among the bound views, only the
 * back button has an action: it finishes the activity.
 */
package com.cynezo.app.myschool.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.myschool.adapter.SchAdvisierAdapter;
import com.cynezo.app.myschool.bean.schservice.AdvisierBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ServiceFragment extends BaseFragment {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.sch_title)
    TextView schTitle;
    @Bind(R.id.sch_rv)
    RecyclerView mRecycle;
    @Bind(R.id.ll_header_layout)
    LinearLayout llHeaderLayout;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;
    @Bind(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Each of these holds the last instance that getItem created for its position.
     */
    private SchoolInterviewFragment schoolInterviewFragment;
    private SchLectureFragment schLectureFragment;
    private SchoolKnowragment schoolKnowragment;
    private SchoolQuestionFragment schoolQuestionFragment;
    private SchoolOpenDisFragment schoolOpenDisFragment;
    private SchoolTabAdapter adapter;
    /**
     * Five padded tab titles; the array length is the page count, and each index matches a getItem
     * position.
     */
    private static final String[] CONTENT = new String[]{" 访谈 ", " 微讲座 ", " 知识库 ", " 问答 ", " 公开讨论 "};

    @Override
    public void initView(View view) {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[4]));
        // Pages go into this fragment's child manager, so they follow this fragment's lifecycle.
        adapter = new SchoolTabAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 6 is more than the 5 pages, so every page stays alive once it has been
        // created.
        viewpager.setOffscreenPageLimit(6);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs shown
        // follow getPageTitle rather than the tabs added above.
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        // The contract id goes both into the request and into the adapter built on success.
        String contractId = getActivity().getIntent().getStringExtra("contract_id");
        CyneZoNet.SchoolAdviserInfos(getActivity().getIntent().getStringExtra("id"),
                contractId, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A failure only passes the response text to ErrorBeanUtil; the list and
                        // the empty view stay as they were.
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        List<AdvisierBean> advisierBeens = JSON.parseArray(responseString, AdvisierBean.class);
                        // A new adapter is built on each successful load and gets the "cmyid"
                        // extra from the intent.
                        SchAdvisierAdapter mAdatper = new SchAdvisierAdapter(advisierBeens, getActivity(),contractId,getActivity().getIntent().getStringExtra("cmyid"));
                        mRecycle.setAdapter(mAdatper);
                        // A null or empty result shows the empty block; otherwise the block is
                        // hidden.
                        if (advisierBeens == null || advisierBeens.size() == 0) {
                            ll_null.setVisibility(View.VISIBLE);
                        } else {
                            ll_null.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick({R.id.base_back, R.id.base_title, R.id.sch_title})
    public void onViewClicked(View view) {
        // Only base_back has a case; clicks on base_title and sch_title do nothing.
        switch (view.getId()) {
            case R.id.base_back:
                getActivity().finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    private class SchoolTabAdapter extends FragmentPagerAdapter {

        private SchoolTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions whose fragment is not already in
            // the child manager, so each call builds a new page and records it in the matching
            // field.
            switch (position) {
                case 0:
                    schoolInterviewFragment = new SchoolInterviewFragment();
                    return schoolInterviewFragment;
                case 1:
                    schLectureFragment = new SchLectureFragment();
                    return schLectureFragment;
                case 2:
                    schoolKnowragment = new SchoolKnowragment();
                    return schoolKnowragment;
                case 3:
                    schoolQuestionFragment = new SchoolQuestionFragment();
                    return schoolQuestionFragment;
                case 4:
                    schoolOpenDisFragment = new SchoolOpenDisFragment();
                    return schoolOpenDisFragment;
            }
            // Reached only for positions outside 0–4; getCount keeps the pager inside that range.
            return null;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT; position 2 gives 2 % 5 = 2, the third
            // title.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }


}
