/*
 * Builds the home screen's tab strip and page pager from a fixed list of channels. initView
 * attaches a ServiceTabAdapter over fragmentList and titleList to the ViewPager and sets up a
 * MagicIndicator whose titles come from mList. initData then starts the channel request, fills the
 * fixed channels and builds the pages. refreshTabview calls notifyDataSetChanged on
 * commonNavigator and mViewPagerAdapter, which only initView creates, so initView must run before
 * initData.
 */
package com.cynezo.app.newui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.fragment.LiveFragment;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.fragment.SchoolActivityFragment;
import com.cynezo.app.improve.fragment.HeadNewsFragment;
import com.cynezo.app.newactivity.MyActivityFragment;
import com.cynezo.app.newui.bean.ChannelBean;
import com.cynezo.app.newui.bean.HomePageTabBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.JsonUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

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
 * 首页
 */

public class HomePageTabsFragment extends BaseFragment {


    @Bind(R.id.tab_layout)
    MagicIndicator magicIndicator;
    @Bind(R.id.btn_channel_edit)
    ImageView btnChannelEdit;
    @Bind(R.id.channel_viewpager)
    ViewPager mViewPager;

    /**
     * Feeds the indicator's title count and texts; it is filled from mMyTabList, the same source
     * as the pager's lists.
     */
    List<ChannelBean> mList = new ArrayList<>();//tab数据源
    /**
     * Its order drives refreshTabview, which relies on fixed positions within it.
     */
    List<ChannelBean> mMyTabList = new ArrayList<>();//我的栏目
    /**
     * Filled, like mHyTabList, from the server's channel response.
     */
    List<ChannelBean> mSpecialTabList = new ArrayList<>();//特色栏目
    List<ChannelBean> mHyTabList = new ArrayList<>();//行业栏目
    /**
     * Created in initMagicIndicator and reused by refreshTabview to redraw the titles.
     */
    private CommonNavigator commonNavigator;

    /**
     * Both lists are given to the adapter while still empty; refreshTabview fills them later and
     * then notifies the adapter.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private ServiceTabAdapter mViewPagerAdapter;

    public HomePageTabsFragment() {
    }



    @Override
    protected int getLayoutId() {
        return R.layout.home_page_tabs_fragment;
    }

    @Override
    public void initView(View mView) {

        mViewPagerAdapter = new ServiceTabAdapter(getChildFragmentManager(), fragmentList, titleList);

        mViewPager.setAdapter(mViewPagerAdapter);
        initMagicIndicator();

    }

    @Override
    public void initData() {
        // The request is asynchronous, so its response arrives after the fixed tabs have been
        // built.
        getAllChannel();
        initMySelectChannel();
        initCanSelectChannel();
    }


    /**
     * Every call appends, so calling it twice would give fourteen tabs in mMyTabList and mList.
     */
    private void createFixedData() {
        ChannelBean bean = new ChannelBean();
        bean.setCatname("首页");
        bean.setCatid("1");
        bean.setCanEdit(false);

        ChannelBean bean1 = new ChannelBean();
        bean1.setCatname("活动");
        bean1.setCatid("2");
        bean1.setCanEdit(false);


        ChannelBean bean2 = new ChannelBean();
        bean2.setCatname("直播");
        bean2.setCatid("3");
        bean2.setCanEdit(false);

        ChannelBean bean3 = new ChannelBean();
        bean3.setCanEdit(false);
        bean3.setCatid("4");
        bean3.setCatname("学院");


        ChannelBean bean4 = new ChannelBean();
        bean4.setCanEdit(false);
        bean4.setCatname("热点");
        bean4.setCatid("83");

        ChannelBean bean5 = new ChannelBean();
        bean5.setCanEdit(false);
        bean5.setCatname("政策法规");
        bean5.setCatid("239");

        ChannelBean bean6 = new ChannelBean();
        bean6.setCanEdit(false);
        bean6.setCatname("研究报告");
        bean6.setCatid("240");


        // Insertion order fixes the positions refreshTabview uses: 活动 is at index 1, so i + 3 is
        // index 4 (热点, catid 83), and indices 5 and 6 are 政策法规 and 研究报告.
        mMyTabList.add(bean);
        mMyTabList.add(bean1);
        mMyTabList.add(bean2);
        mMyTabList.add(bean3);
        mMyTabList.add(bean4);
        mMyTabList.add(bean5);
        mMyTabList.add(bean6);
        // mList gets the same seven channels, so the indicator shows seven titles.
        mList.addAll(mMyTabList);
    }

    private void refreshTabview() {


        // Every channel adds a title, but fragments vary: none, one, or four for "活动". With the
        // fixed data this gives 7 titles and 7 fragments (the recommend feed for 首页, four for 活动
        // at index 1, one each for indices 5 and 6).
        for (int i = 0; i < mMyTabList.size(); i++) {
            ChannelBean channelBean = mMyTabList.get(i);
            String catname = channelBean.getCatname();
            String catid = channelBean.getCatid();
            titleList.add(catname);

            // Channels are told apart by their display name here; only the last branch uses the
            // index.
            if (catname.equals("首页")) {
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", catid);
                bundle.putString("cat_name", catname);
                Fragment mFragment = new RecommendFragment();
                mFragment.setArguments(bundle);
                fragmentList.add(mFragment);
            } else if (catname.equals("活动")) {
                Bundle bundle = new Bundle();
                // The 活动 tab's news page takes the channel three places later; if 活动 sat fewer
                // than three from the end, get would throw IndexOutOfBoundsException.
                ChannelBean newsBean = mMyTabList.get(i + 3);
                bundle.putString("cat_id", newsBean.getCatid());
                bundle.putString("cat_name", newsBean.getCatname());
                //三个活动页面
                fragmentList.add(new MyActivityFragment());
                fragmentList.add(new LiveFragment());
                fragmentList.add(new SchoolActivityFragment());

                Fragment mFragment = new HeadNewsFragment();
                mFragment.setArguments(bundle);
                fragmentList.add(mFragment);
            } else if (i >= 5) {
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", catid);
                bundle.putString("cat_name", catname);
                Fragment mFragment = new HeadNewsFragment();
                mFragment.setArguments(bundle);
                fragmentList.add(mFragment);
            }
        }


        // Both are notified only after titleList and fragmentList are complete, so the strip and
        // the pager update together.
        commonNavigator.notifyDataSetChanged();
        mViewPagerAdapter.notifyDataSetChanged();
    }

    private void initMySelectChannel() {
        createFixedData();
        refreshTabview();
    }


    /**
     * On failure nothing happens. On success the special and hy lists are appended to, so a second
     * successful call would add duplicates.
     */
    private void getAllChannel() {
        CyneZoApi.getNew_category(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                HomePageTabBean homePageTabBean = JsonUtil.json2Bean(responseString, HomePageTabBean.class);

                // A response that does not parse, or parses to a missing list, is skipped instead
                // of being added.
                if (homePageTabBean == null) return;
                if (homePageTabBean.getSpecial() != null) mSpecialTabList.addAll(homePageTabBean.getSpecial());
                if (homePageTabBean.getHy() != null) mHyTabList.addAll(homePageTabBean.getHy());


            }
        });
    }


    private void initCanSelectChannel() {

    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#e8e8e8"));
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check lets the navigator ask for a count before any data exists.
                return mList == null ? 0 : mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mList.get(index).getCatname());
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"));
                clipPagerTitleView.setClipColor(Color.parseColor("#0096ff"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title jumps to the pager page at its own index in mList.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives no indicator view, so the selected title is shown only by
                // the clip colour.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the title
        // highlight follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @OnClick(R.id.btn_channel_edit)
    public void onViewClicked() {
        ShowToast("show edit");
    }
}
