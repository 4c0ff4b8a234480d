/*
 * Shows a feed screen with a horizontal strip of organisations above a vertical list of posts,
 * both filled from CyneZoApi.squareIndexList, plus shortcuts for posting, uploading files and
 * asking questions. refreshData fetches the first page, replaces org_list and dynamic_data,
 * rebuilds both adapters and resets the paging offset addNum to 10. addData sends addNum as the
 * offset and appends the results to dynamic_data. refreshItem and deleteItem edit that same list
 * in place and hand it back to the adapter, so they need a successful refresh to have created
 * dynamicListAdapter first. The app bar offset fades the toolbar in and allows swipe refresh only
 * while the bar is fully expanded.
 */
package com.cynezo.app.origanzition.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.origanzition.activity.AddDynamicActivity;
import com.cynezo.app.origanzition.activity.ChooseOrgActivity;
import com.cynezo.app.origanzition.activity.DiscoveryOrgActivity;
import com.cynezo.app.origanzition.activity.OrgAddQuestionActivity;
import com.cynezo.app.origanzition.activity.OrgSearchDynamicActivity;
import com.cynezo.app.origanzition.activity.SquareMyOrgListActivity;
import com.cynezo.app.origanzition.activity.UserDataActivity;
import com.cynezo.app.origanzition.adapter.DynamicListAdapter;
import com.cynezo.app.origanzition.adapter.SchAdapter;
import com.cynezo.app.origanzition.bean.SquarListBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.venturecapital.create.ProjectUploadFileActivity;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.sch_title)
    TextView schTitle;
    @Bind(R.id.sch_rv)
    RecyclerView schRv;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.swipe_container)
    CustomTouchSwipeRefreshLayout swipeContainer;
    @Bind(R.id.rv)
    XRecyclerView rv;
    @Bind(R.id.adddynamic_ll)
    LinearLayout adddynamicLl;
    @Bind(R.id.addfile_ll)
    LinearLayout addfileLl;
    @Bind(R.id.addquestion_ll)
    LinearLayout addquestionLl;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.profile_image2)
    ImageView profileImage2;
    @Bind(R.id.profile_image1)
    ImageView profileImage1;
    @Bind(R.id.list_myorg_iv)
    ImageView list_myorg_iv;
    @Bind(R.id.findorgiv)
    ImageView findorgiv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.emptyll)
    LinearLayout emptyll;
    private DynamicListAdapter dynamicListAdapter;
    /**
     * Shared by refreshData (which replaces it), addData (which appends to it) and
     * refreshItem/deleteItem (which edit it); the adapter is always handed this same list after a
     * change.
     */
    private List<SquarListBean.DynamicDataBean> dynamic_data = new ArrayList<>();
    /**
     * Holds the organisations from the last successful refresh; until then it is the empty list,
     * so the three posting shortcuts open nothing.
     */
    private List<SquarListBean.OrgListBean> org_list = new ArrayList<>();
    private TextView footer_hint_textview;
    /**
     * Offset sent with the next load-more request, moving in steps of 10. Example: after a refresh
     * it is 10, so the first load-more asks for "10" and a success raises it to 20; a failed
     * request leaves it unchanged, so a retry asks for the same offset.
     */
    private int addNum = 10;
    /**
     * Overwritten each time initView runs and never cleared here, so it refers to the most
     * recently built fragment.
     */
    public static SquareFragment instance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns; any field access before
        // this point would see null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {
        instance=this;
        collapseToolbar.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        // Places the swipe spinner between 0 and 100 pixels from the top.
        swipeContainer.setProgressViewOffset(false, 0, 100);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh belongs to swipeContainer, so the list's own refresh is turned off and
        // its onRefresh callback below stays empty.
        rv.setPullRefreshEnabled(false);
        View footerView = View.inflate(getContext(), R.layout.xrefreshview_footer_netschool, null);
        final ProgressBar progressbar = (ProgressBar) footerView.findViewById(R.id.xrefreshview_footer_progressbar);
        footer_hint_textview = (TextView) footerView.findViewById(R.id.xrefreshview_footer_hint_textview);
        final TextView footer_click_textview = (TextView) footerView.findViewById(R.id.xrefreshview_footer_click_textview);
        // The custom footer only swaps text and visibility: a loading hint while more is being
        // fetched, and a no-more hint once setNoMore(true) is called from addData.
        rv.setFootView(footerView, new CustomFooterViewCallBack() {

            @Override
            public void onLoadingMore(View yourFooterView) {
                progressbar.setVisibility(View.GONE);
                footer_hint_textview.setVisibility(View.VISIBLE);
                footer_click_textview.setVisibility(View.GONE);
                footer_hint_textview.setText("正在加载...");
                yourFooterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                progressbar.setVisibility(View.GONE);
                footer_hint_textview.setVisibility(View.VISIBLE);
                footer_click_textview.setVisibility(View.GONE);
                footer_hint_textview.setText("没有更多数据");
            }
        });
        // Despite the variable name, this is a fixed toolbar height of 88 dp converted to pixels
        // by dip2px.
        int statusBarHeight = dip2px(getActivity(), 88);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        toolbar.setLayoutParams(layoutParams);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Converts the current offset to a string because the request takes its paging
                // argument as text.
                addData(addNum + "");
            }
        });

        // 双击广场刷新
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The two timestamps start at 0, so the first touch always yields a large
                        // gap and never counts as a double tap.
                        mLastTime = mCurTime;
                        mCurTime = System.currentTimeMillis();
                        // Two presses within 500 ms count as a double tap. The refresh only runs
                        // if addNum has grown past 10, meaning at least one extra page was loaded
                        // since the last refresh; the second press is consumed either way.
                        if (mCurTime - mLastTime < 500) {
                            if (addNum > 10) {
                                refreshData();
                            }
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        refreshData();
    }

    public void refreshData() {
        // Empty arguments ask for the first page; the offset is not passed here, unlike in
        // addData.
        CyneZoApi.squareIndexList("", "", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The callback can arrive after the view is torn down; a missing context or an
                // unbound view field means there is nothing left to draw into.
                if (getContext() == null || profileImage1 == null) {
                    return;
                }
                SquarListBean squarListBean = JSON.parseObject(responseString, SquarListBean.class);
                GlideLoaderUtil.getmInstance().displayImageRound(SpUtils.getString(getContext(),
                        SpUtils.USER_RUN_AVATAR, ""), profileImage1);
                GlideLoaderUtil.getmInstance().displayImageRound(SpUtils.getString(getContext(),
                        SpUtils.USER_RUN_AVATAR, ""), profileImage2);
                // Paging restarts from the first page, so the next load-more asks for offset 10
                // again.
                addNum = 10;
                org_list = squarListBean.getOrg_list();
                dynamic_data = squarListBean.getDynamic_data();
                // Both adapters and layout managers are rebuilt on every refresh instead of
                // reused, which also discards any scroll state in the organisation strip.
                SchAdapter schAdapter = new SchAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                schRv.setLayoutManager(linearLayoutManager);
                schRv.setAdapter(schAdapter);
                schAdapter.setOrg_list(org_list);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(layoutManager);
                dynamicListAdapter = new DynamicListAdapter();
                dynamicListAdapter.setHasStableIds(true);
                rv.setAdapter(dynamicListAdapter);
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                // Re-enables load-more after an earlier empty page set the list to no-more.
                rv.setNoMore(false);
                // A first page shorter than 10 items cannot have a follow-up page, so the footer
                // hint is blanked instead of showing the loading text.
                if (dynamic_data.size() < 10) {
                    footer_hint_textview.setText("");
                } else {
                    footer_hint_textview.setText("正在加载...");
                }
                rv.scrollToPosition(0);
                if (dynamic_data.size() == 0) {
                    //显示空布局
                    emptyll.setVisibility(View.VISIBLE);
                } else {
                    //隐藏空布局
                    emptyll.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the swipe spinner always stops; the null
                // check covers a view that was unbound meanwhile.
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the removal in onPause, so offset callbacks only arrive
        // while the fragment is resumed.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    private void addData(String num) {
        // Shows the loading hint immediately, before the response arrives.
        footer_hint_textview.setText("正在加载...");
        CyneZoApi.squareIndexList(num, "", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                SquarListBean squarListBean = JSON.parseObject(responseString, SquarListBean.class);
                // The offset advances on every successful response, including an empty one.
                addNum = addNum + 10;

                List<SquarListBean.DynamicDataBean> add_dynamic_data = squarListBean.getDynamic_data();
                // A null or empty page is treated as the end of the feed: the footer switches to
                // its no-more state through onSetNoMore, and load-more stays off until the next
                // refresh.
                if (add_dynamic_data != null && add_dynamic_data.size() > 0) {
                    for (int i = 0; i < add_dynamic_data.size(); i++) {
                        dynamic_data.add(add_dynamic_data.get(i));
                    }
                    dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                    rv.loadMoreComplete();
                } else {
                    ToastUtils.showToast(getActivity(), "没有更多了");
                    rv.setNoMore(true);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // Ends the loading state so the user can trigger load-more again; no offset change
                // happens, so the same page is requested.
                rv.loadMoreComplete();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Swipe refresh is allowed only at offset 0, the fully expanded bar, so a downward drag
        // while collapsed scrolls the app bar instead of starting a refresh.
        swipeContainer.setEnabled(verticalOffset == 0);
        // The fraction collapsed sets the toolbar opacity. Example: an offset of -150 with a
        // scroll range of 300 gives 0.5, and full collapse gives 1.0.
        float alpha = 1.0f * Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        //透明渐变
        toolbar.setAlpha(alpha);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    @Override
    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 88 dp at density 3.0
        // is 264.0 and stays 264, while 88 dp at density 1.5 is 132.0 and also stays 132.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private long mCurTime;
    private long mLastTime;

    /**
     * Each id listed here is routed through the switch below; the toolbar id has no case, so a
     * click on it does nothing.
     */
    @OnClick({R.id.tool_back, R.id.base_back, R.id.toolbar, R.id.profile_image1, R.id.search_ll, R.id.adddynamic_ll,
            R.id.addfile_ll, R.id.addquestion_ll, R.id.profile_image2, R.id.findorgiv, R.id.list_myorg_iv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tool_back:
                getActivity().finish();
                break;
            case R.id.base_back:
                getActivity().finish();
                break;
            case R.id.profile_image1:
                // Opens the current user's profile using the stored user id, falling back to "-1"
                // when none is saved; profile_image2 does the same.
                UserDataActivity.goInto(getActivity(),true,SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID,"-1"),"-1");
                break;
            case R.id.search_ll:
                ZhuGeUtil.getmInstance().addEvent("广场内搜索");
                intent = new Intent();
                intent.setClass(getActivity(), OrgSearchDynamicActivity.class);
                startActivity(intent);
                break;
            case R.id.adddynamic_ll:
                ZhuGeUtil.getmInstance().addEvent("点击发动态", "访问来源", "广场");
                // With more than one organisation, a chooser opens and receives the target as an
                // extra. With exactly one, its id is passed directly; with none, nothing opens.
                if (org_list.size() > 1) {
                    intent = new Intent();
                    intent.setClass(getActivity(), ChooseOrgActivity.class);
                    // The "target" extra tells the chooser which screen to continue to: "photo"
                    // here, "addfile" and "quiz" in the next two cases.
                    intent.putExtra("target", "photo");
                    startActivity(intent);
                } else if (!org_list.isEmpty()) {
                    intent = new Intent();
                    intent.setClass(getActivity(), AddDynamicActivity.class);
                    intent.putExtra("orgid", org_list.get(0).getOrg_id());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.addfile_ll:
                ZhuGeUtil.getmInstance().addEvent("点击发文件", "访问来源", "广场");
                // Same one-versus-many rule as for posting: a chooser for several organisations, a
                // direct upload screen with the only organisation's id, and nothing when the list
                // is empty.
                if (org_list.size() > 1) {
                    intent = new Intent();
                    intent.setClass(getActivity(), ChooseOrgActivity.class);
                    intent.putExtra("target", "addfile");
                    startActivity(intent);
                } else if (!org_list.isEmpty()) {
                    intent = new Intent();
                    intent.setClass(getActivity(), ProjectUploadFileActivity.class);
                    intent.putExtra("orgid", org_list.get(0).getOrg_id());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.addquestion_ll:
                ZhuGeUtil.getmInstance().addEvent("点击提问题", "访问来源", "广场");
                // Same rule again, opening the question screen directly when exactly one
                // organisation exists.
                if (org_list.size() > 1) {
                    intent = new Intent();
                    intent.setClass(getActivity(), ChooseOrgActivity.class);
                    intent.putExtra("target", "quiz");
                    startActivity(intent);
                } else if (!org_list.isEmpty()) {
                    intent = new Intent();
                    intent.setClass(getActivity(), OrgAddQuestionActivity.class);
                    intent.putExtra("orgid", org_list.get(0).getOrg_id());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.profile_image2:
                UserDataActivity.goInto(getActivity(),true,SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID,"-1"),"-1");
                break;
            case R.id.findorgiv:
                ZhuGeUtil.getmInstance().addEvent("点击发现新组织", "访问来源", "动态");
                DiscoveryOrgActivity.goInto(getContext());
                break;
            case R.id.list_myorg_iv:
                ZhuGeUtil.getmInstance().addEvent("查看个人组织列表");
                intent = new Intent();
                intent.setClass(getContext(), SquareMyOrgListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Replaces only the first post whose id matches, at the same index, so the item keeps its
     * position; with no match, nothing changes.
     */
    public void refreshItem(SquarListBean.DynamicDataBean dynamicDataBean) {
        String dynamicId = dynamicDataBean.getId();
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(dynamicId)) {
                //需要刷新的view，index
                dynamic_data.remove(dynamic_data.get(i));
                dynamic_data.add(i, dynamicDataBean);
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }

    /**
     * Removes only the first post with the given id and leaves the list untouched when none
     * matches.
     */
    public void deleteItem(String dynamicId) {
        for (int i = 0; i < dynamic_data.size(); i++) {
            if (dynamic_data.get(i).getId().equals(dynamicId)) {
                //需要删除的view，index
                dynamic_data.remove(dynamic_data.get(i));
                dynamicListAdapter.setDynamicDataBeanList(dynamic_data);
                break;
            }
        }
    }

    /**
     * Returns the largest value by a single scan, e.g. [3, 7, 5] gives 7. The array must hold at
     * least one element, because array[0] is read first.
     */
    private int findMax(int[] array) {

        int max = array[0];

        for (int a : array) {

            if (a > max) {
                max = a;
            }
        }

        return max;

    }
}
