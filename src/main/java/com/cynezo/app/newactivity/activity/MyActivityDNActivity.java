/*
 * Shows the detail screen of one activity, identified by the "id" intent extra. The top is a
 * collapsing header with title, date, description and a horizontal image strip, and below it two
 * tabbed fragments sit in a ViewPager. onCreate wires the views, tabs and listeners, then InitData
 * fetches the detail asynchronously and fills the header and the collect state. The collapsing
 * AppBarLayout drives the toolbar fade and decides whether pull-to-refresh is allowed, and a
 * refresh reloads the fragment on the visible tab. Collecting toggles through the API using the
 * flag taken from the detail response and may report the change to RecommendFragment by list
 * position.
 */
package com.cynezo.app.newactivity.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.newactivity.adapter.ActivityImgAdapter;
import com.cynezo.app.newactivity.bean.ActivityDetailBean;
import com.cynezo.app.newactivity.bean.CategoryBean;
import com.cynezo.app.newactivity.bean.ImageDataBean;
import com.cynezo.app.newactivity.fragment.ActivityArtFragment;
import com.cynezo.app.newactivity.fragment.ActivityFileFragment;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MyActivityDNActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.header_back)
    ImageView headerBack;
    @Bind(R.id.rv_head)
    RecyclerView rvHead;
    @Bind(R.id.head_time)
    TextView headTime;
    @Bind(R.id.ll_contain)
    LinearLayout llContain;
    @Bind(R.id.etv)
    ExpandableTextView etv;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_iv_title)
    TextView tvIvTitle;
    @Bind(R.id.btn_mark)
    ImageView btnMark;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    @Bind(R.id.rl_headerback)
    RelativeLayout rlHeaderback;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_mark)
    ImageView toolMark;
    @Bind(R.id.tool_share)
    ImageView toolShare;
    @Bind(R.id.head_title)
    TextView headTitle;
    /**
     * imgUrl, description and catname are copied from the first category of the detail response
     * and later passed to the share sheet; they stay null until a response with a category
     * arrives.
     */
    private String imgUrl;
    private String description;
    private String catname;
    private ServiceTabAdapter mAdapter;
    /**
     * Raw collection state from the detail response; it chooses the collect icons, and while it is
     * empty onRefresh requests the detail again.
     */
    private String collection_res;
    /**
     * True only when collection_res is "1"; Cellect reads it to choose collect or cancel, and
     * flips it only after the server call succeeds.
     */
    private boolean equals;


    /**
     * Kept as fields so onRefresh can call the refresh method of whichever fragment sits on the
     * current tab.
     */
    private ActivityArtFragment activityArticleFragment;
    private ActivityFileFragment activityFileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_viewpager);
        ButterKnife.bind(this);
        // The collapsing layout's own title is switched off; title text is instead set on
        // toolTitle and headTitle once data loads.
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        toolbarLayout.setTitleEnabled(false);
        // Registers the header offset callback; onPause removes it and onResume adds it again.
        appBarLayout.addOnOffsetChangedListener(this);

        // With scaling off, the spinner travels from the top edge to 100 raw pixels down, not 100
        // dp.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The 88 dp toolbar height is converted to pixels, for example 176 px on a density-2.0
        // screen.
        int status_bar_height = dip2px(this, 88);
        final CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = status_bar_height;
        toolbar.setLayoutParams(layoutParams);
        setUpCommonBackTooblBar(R.id.toolbar,"");
        activityArticleFragment = new ActivityArtFragment();
        activityFileFragment = new ActivityFileFragment();

        // fragments and titles are parallel lists: index 0 is the article tab and index 1 the file
        // tab, and onRefresh relies on that order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        fragments.add(activityArticleFragment);
        fragments.add(activityFileFragment);
        titles.add("相关文章");
        titles.add("文件下载");

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // destroy either one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        // Both this call and the next repopulate the tabs from the adapter's page titles,
        // replacing the two tabs added by hand above.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
        // Runs last so that every view its response handler fills is already bound.
        InitData();
    }



    /**
     * Reaches the tab strip as the TabLayout's first child, which must be a LinearLayout for the
     * cast to hold.
     */
    private void setTablayoutDivider() {

        /**
         * 更改Tablayout的分割线
         */
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);     // 设置垂直中间显示分割线
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical)); // 设置分割线的样式
    }

    private void InitData() {

        // Requires the "id" extra. Until a response arrives, collection_res stays null and both
        // mark buttons ignore clicks. A failure shows a toast, and pull-to-refresh asks again.
        CyneZoApi.ActivityDetailInfos(getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // If parsing yields null, nothing on screen changes and collection_res keeps its
                // previous value.
                ActivityDetailBean activityDetailBean = JSON.parseObject(s, ActivityDetailBean.class);
                if (activityDetailBean == null) {
                    return;
                }
                // Only the first category is shown; a detail without one leaves the header empty.
                if (activityDetailBean.getCategory() != null && activityDetailBean.getCategory().size() > 0) {
                    CategoryBean category = activityDetailBean.getCategory().get(0);
                    catname = category.getCatname();
                    description = category.getDescription();
                    imgUrl = category.getImage();
                    toolTitle.setText(catname);
                    etv.setText(description);
                    headTitle.setText(catname);
                    headTime.setText(StringUtils.convertTime(category.getInput_date()).substring(0, 10));
                }
                // Runs even when there is no category, so the image strip is filled whenever the
                // response parses.
                setScrollImg(activityDetailBean);

                collection_res = activityDetailBean.getCollection_res();
                // Comparing from the literal side makes a null collection_res give false, which
                // shows the off icons.
                equals = "1".equals(collection_res);
                if (equals) {
                    toolMark.setBackgroundResource(R.drawable.collect_on);
                    btnMark.setBackgroundResource(R.drawable.collect_on);
                } else {
                    toolMark.setBackgroundResource(R.drawable.collect_off);
                    btnMark.setBackgroundResource(R.drawable.collect_off);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(MyActivityDNActivity.this, "加载失败");
            }
        });
    }

    private void setScrollImg(ActivityDetailBean activityDetailBean) {


        List<ImageDataBean> image_data = activityDetailBean.getImage_data();
        // An empty list hides the image caption; the adapter is still attached, so the strip
        // simply shows nothing.
        if (image_data.size() == 0) {
            tvIvTitle.setVisibility(View.GONE);
        } else {
            tvIvTitle.setVisibility(View.VISIBLE);
        }
        ActivityImgAdapter imgAdapter = new ActivityImgAdapter(this, image_data);

        // The override pins vertical scrolling off for this manager regardless of its orientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvHead.setLayoutManager(linearLayoutManager);
        rvHead.setAdapter(imgAdapter);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: 88 dp at density 1.5 gives 132.0 + 0.5 =
     * 132.5, which the cast truncates to 132.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is enabled only while the header is fully expanded at offset 0, so a downward
        // drag on a collapsed header scrolls it open instead of refreshing.
        mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
        // fade the toolbar in as the header collapses
        float ratio = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 down to minus the total scroll range; with a range of 300, an
        // offset of -150 gives ratio 0.5 and alpha 0.5, and full collapse gives alpha 1.
        float alpha = 1.0f * ratio;
        toolbar.setAlpha(alpha);
    }


    @Override
    public void onRefresh() {

        // The detail request is sent again while it has not yet succeeded.
        if (TextUtils.isEmpty(collection_res)) {
            InitData();
        }
        // Page 0 is the article fragment and page 1 the file fragment, matching the order they
        // were added in onCreate.
        if (mViewPager.getCurrentItem() == 0) {
            activityArticleFragment.onRefreshData();
        } else if (mViewPager.getCurrentItem() == 1) {
            activityFileFragment.refresh();
        }
        // The spinner stops after a fixed 1000 ms, whether or not the reloads have finished.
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
        // Pairs with onPause so the offset callback is only attached while the screen is in the
        // foreground.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener here stops offset callbacks from reaching a paused screen.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.ll_contain, R.id.header_back, R.id.btn_share, R.id.btn_mark, R.id.rl_headerback, R.id.headerView, R.id.tool_title, R.id.tool_back, R.id.tool_mark, R.id.tool_share})
    public void onViewClicked(View view) {
        // The id and share URL are built on every click, even for clicks that do not share.
        String id = getIntent().getStringExtra("id");
        String url = "http://www.news-portal.example/shareact/" + id + ".html?";
        switch (view.getId()) {
            // Three views close the screen: header_back, rl_headerback and tool_back.
            case R.id.header_back:
                finish();
                break;
            case R.id.btn_share:
                // Two analytics events record the content type and the title before the share
                // sheet opens; catname, imgUrl and description hold whatever the last detail load
                // set.
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "活动");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", catname);
                ShareSheetPop.goInto(MyActivityDNActivity.this, id, catname, imgUrl, url, description, "14");
                break;
            case R.id.btn_mark:
                // Collect works only once a detail response has given a non-empty collection_res,
                // so the current state is known before toggling.
                if (!TextUtils.isEmpty(collection_res)) {
                    Cellect();
                }
                break;
            case R.id.rl_headerback:
                finish();
                break;
            // These views and tool_title are wired for clicks but take no action here.
            case R.id.headerView:
            case R.id.ll_contain:
                break;
            case R.id.tool_title:
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.tool_mark:
                if (!TextUtils.isEmpty(collection_res)) {
                    Cellect();
                }
                break;
            case R.id.tool_share:
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "活动");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", catname);
                ShareSheetPop.goInto(MyActivityDNActivity.this, id, catname, imgUrl, url, description, "14");
                break;
        }
    }

    /**
     * Toggles the collect state: equals picks cancel or collect, and only a successful response
     * flips equals and both icons, so a failed call leaves the state and the icons as they were.
     */
    private void Cellect() {
        String id = getIntent().getStringExtra("id");
        if (equals) {
            CyneZoApi.CancelCollectInfos(id, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    // A position extra of -1, the default when it is absent, means no list
                    // position was passed, so no list item is updated; 0 reports the item as
                    // uncollected.
                    if (getIntent().getIntExtra("position", -1) != -1) {
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);
                    }
                    equals = false;
                    toolMark.setBackgroundResource(R.drawable.collect_off);
                    btnMark.setBackgroundResource(R.drawable.collect_off);
                    ToastUtils.showToast(MyActivityDNActivity.this, "取消收藏成功");
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        } else {
            CyneZoApi.CollectInfos(id, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    if (getIntent().getIntExtra("position", -1) != -1) {
                        // 1 reports the item as collected, the counterpart of the 0 sent on
                        // cancel.
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 1);
                    }
                    equals = true;
                    toolMark.setBackgroundResource(R.drawable.collect_on);
                    btnMark.setBackgroundResource(R.drawable.collect_on);
                    ToastUtils.showToast(MyActivityDNActivity.this, "收藏成功");
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        }
    }
}
