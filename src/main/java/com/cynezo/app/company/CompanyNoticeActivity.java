/*
 * Shows a list of service notices with pull-to-refresh and paged loading. initData wires the
 * refresh layout so that a pull calls refresh and reaching the end calls getData with the last
 * notice's id, then starts one refresh once the layout has been posted. getData sends the request
 * through CyneZoApi, and its handler parses the JSON array into ServiceNoticeBean objects for
 * handleData, which either replaces the adapter's list or appends a page. The handler's onFinish
 * resets the spinner, the header and the stored "isRefreshCompany" flag whatever the outcome.
 */
package com.cynezo.app.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceNoticeDisAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.ServiceNoticeBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class CompanyNoticeActivity extends BaseActivity implements ServiceNoticeDisAdapter.OnItemClickListener {
    private String id;
    @Bind(R.id.notice_back)
    ImageView noticeBack;
    @Bind(R.id.notice_lv)
    RecyclerView recyclerView;
    @Bind(R.id.notice_rv)
    RecyclerRefreshLayout mRefreshLayout;
    private ServiceNoticeDisAdapter mAdapter;


    @Override
    public void initData() {
        // Both callbacks use mAdapter, so initView must have created it before the layout fires
        // them.
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The footer is shown and the list is scrolled to its last position, so the
                // loading row is visible while the delayed request waits.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // With an empty list there is no cursor, so no request is made and the
                        // footer stays shown; Integer.valueOf throws NumberFormatException if the
                        // last id is not numeric.
                        if(mAdapter.getList().size()!=0){
                            // the id of the last loaded notice is the paging cursor
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()));
                        }
                    }
                }, 500);
            }
        });
        // Posting defers the initial refresh until the layout has been attached, and the spinner
        // is shown before onRefresh is called.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }
    public void refresh() {
        // After a 500 ms delay a refresh asks for the first page, with isRefresh true and 0 as the
        // cursor.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }
    @Override
    public void initView() {
        recyclerView.setHasFixedSize(true);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ServiceNoticeDisAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
    }

    @OnClick(R.id.notice_back)
    public void onClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.company_notice_view;
    }

    @Override
    public void onItemClick(ServiceNoticeBean serviceBean) {
    }

    private void getData(final boolean isRefresh, int id) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                // When a load-more request fails, the footer is hidden; a failed refresh leaves
                // the current list untouched.
                if (!isRefresh) {
                    mAdapter.setHasFooter(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                // onFinish runs after both success and failure, so the spinner and header are
                // cleared whichever way the request ended.
                SpUtils.saveBoolean(CompanyNoticeActivity.this, "isRefreshCompany", false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ServiceNoticeBean> planInfos = JSON.parseArray(responseString, ServiceNoticeBean.class);
                // A null result from parseArray is skipped, and the list is left as it is.
                if (planInfos != null) {
                    handleData(planInfos, isRefresh);
                }
            }
        };
        // The cursor reaches the API as a string, so 0 is sent as "0".
        CyneZoApi.NoticeServicInfos(isRefresh, id + "", handler);

    }

    private void handleData(List<ServiceNoticeBean> list, boolean isRefresh) {
        // A refresh replaces the whole list and redraws every row.
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty page marks the end: no more data, with the footer kept to show that state.
            if (list.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The inserted range starts where the new items begin: if getItemCount() returns
                // 15 after 5 are appended, positions 10 to 14 are announced.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }
}
