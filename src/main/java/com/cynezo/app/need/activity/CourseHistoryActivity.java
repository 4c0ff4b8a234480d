/*
 * Shows the user's course viewing history in a RecyclerView, grouped into today, the last seven
 * days and older entries. initData registers refresh and load-more handlers and posts an initial
 * refresh. getData fetches a page and parses it with fastjson. On a fresh load it builds a new
 * CourseHistoryAdapter from the today and seven-day lists plus the shared mList, which handleData
 * then fills or extends. Later pages only add older entries, paged by the update_time of the last
 * one.
 */
package com.cynezo.app.need.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.adapter.CourseHistoryAdapter;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.need.bean.CourseHisListBean;
import com.cynezo.app.need.bean.CourseHistoryBean;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CourseHistoryActivity extends BaseSwipeActivity {

    @Bind(R.id.course_history_back)
    ImageView courseHistoryBack;
    @Bind(R.id.course_history_title)
    TextView courseHistoryTitle;
    @Bind(R.id.course_history_lv)
    RecyclerView mListView;
    @Bind(R.id.course_history_rv)
    RecyclerRefreshLayout mRefreshLayout;
    /**
     * Older-entry list owned by the activity and shared with the adapter. handleData edits it in
     * place instead of replacing it.
     */
    List<CourseHistoryBean> mList = new ArrayList<>();
    private CourseHistoryAdapter mAdapter;


    @Override
    public void initData() {
        getData("");
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("");
            }

            @Override
            public void onLoadMore() {
                // An empty list has no last update_time to page from, so no request is sent.
                if(mList.size()!=0) {
                    getData(mList.get(mList.size() - 1).getUpdate_time());
                }
            }
        });

        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    public void getData(final String maxID) {
        CyneZoNet.CourseHistoryInfos(maxID, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                CourseHisListBean CourseHisListBean;
                // The response is one object holding three lists: today, seven_day and day_ago.
                CourseHisListBean = JSON.parseObject(responseString, com.cynezo.app.need.bean.CourseHisListBean.class);
                List<CourseHistoryBean> toay = CourseHisListBean.getToday();
                List<CourseHistoryBean> seven = CourseHisListBean.getSeven_day();
                List<CourseHistoryBean> bean = CourseHisListBean.getDay_ago();
                // an empty maxID means a fresh load, so the adapter is rebuilt
                if (TextUtils.isEmpty(maxID)) {
                    // Only a fresh load swaps the adapter, so the today and seven-day groups come
                    // from the first page. Later pages keep those groups and only extend mList.
                    mAdapter = new CourseHistoryAdapter(toay, seven, mList, CourseHistoryActivity.this);
                    mListView.setAdapter(mAdapter);
                }
                // On a refresh the adapter is assigned just above, so handleData notifies the new
                // one.
                handleData(bean, TextUtils.isEmpty(maxID));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_history_view;
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
    }

    @OnClick({R.id.course_history_back, R.id.course_history_title})
    public void onViewClicked(View view) {
        // Only the back id is handled; clicks on the title match no case and do nothing.
        switch (view.getId()) {
            case R.id.course_history_back:
                finish();
                break;
        }
    }

    /**
     * On refresh, mList is emptied and refilled from the page. On load-more, an empty page shows a
     * "no more" toast and a non-empty one is appended; for example, 20 entries plus a page of 10
     * gives 30.
     */
    protected void handleData(List<CourseHistoryBean> list, boolean isRefresh) {

        if (isRefresh) {
            if (mList.size() > 0) mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                ToastUtils.showToast(CourseHistoryActivity.this, "没有更多了");
            } else {

                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }

    }


}
