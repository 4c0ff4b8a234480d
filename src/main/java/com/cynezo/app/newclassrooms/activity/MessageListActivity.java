/*
 * Shows notices for the id taken from the intent in a RecyclerRefreshLayout with paging. initView
 * reads the id and sets up the list and adapter. initData installs the refresh and load-more
 * listener and queues an initial refresh. refresh and load more each wait 500 ms before calling
 * getData. getData calls CyneZoApi.MessageList, and handleData either replaces the adapter's list
 * or appends a page. Load more uses the id of the last notice as max_id.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.ServiceNoticeBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.MessageListAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MessageListActivity extends BaseActivity implements MessageListAdapter.OnItemClickListener {

    /**
     * 返回
     */
    @Bind(R.id.notice_back)
    ImageView noticeBack;
    @Bind(R.id.notice_lv)
    RecyclerView recyclerView;
    @Bind(R.id.notice_rv)
    RecyclerRefreshLayout mRefreshLayout;
    private MessageListAdapter mAdapter;
    /**
     * The id read from the intent is sent with every MessageList request.
     */
    private String id;

    @Override
    public void initData() {

        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The footer is shown and the list scrolled to its end before the delayed request,
                // so the loading row is visible while the page loads.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With an empty list there is no last id, so no request is made.
                        if (mAdapter.getList().size() != 0) {
                            String max_id = mAdapter.getList().get(mAdapter.getList().size() -
                                    1).getId();
                            getData(false, max_id);
                        }
                    }
                }, 500);
            }
        });
        // Queued on the view so that it runs after the current setup finishes. It shows the
        // spinner and starts the first load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();

            }
        });

    }

    /**
     * 刷新
     */
    public void refresh() {
        // A refresh always waits 500 ms, then requests with an empty max_id.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        recyclerView.setHasFixedSize(true);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new MessageListAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        // The adapter starts out assuming further pages exist. handleData changes this when a page
        // comes back empty.
        mAdapter.setHasMoreData(true);
        mAdapter.openLoadAnimation(new ScaleInAnimation());

    }

    @Override
    public void onItemClick(ServiceNoticeBean bean) {
    }

    @OnClick(R.id.notice_back)
    public void onClick() {
        finish();
    }

    private void getData(final boolean isRefresh, final String max_id) {
        TextHttpResponseHandler mTextHttpResponseHandler = new
                TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String
                            responseString, Throwable throwable) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mAdapter.hideHeader();
                        SpUtils.saveBoolean(MessageListActivity.this, "isRefreshCompany", false);
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String
                            responseString) {
                        List<ServiceNoticeBean> beans = JSON.parseArray(responseString,
                                ServiceNoticeBean.class);
                        if (beans != null) {
                            handleData(beans, isRefresh);
                        }
                    }
                };
        CyneZoApi.MessageList(id, max_id, mTextHttpResponseHandler);

    }

    /**
     * A refresh clears the adapter's list and refills it. In a load more, an empty page keeps the
     * footer but marks no more data. A non-empty page is appended and announced as a range. For
     * example, if getItemCount() gives 15 after adding 5 beans, the insert is reported at index 10
     * for 5 items.
     */
    private void handleData(List<ServiceNoticeBean> beans, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(beans);
            mAdapter.notifyDataSetChanged();
        } else {
            if (beans.size() == 0) {
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(beans);
                mAdapter.setHasMoreDataAndFooter(true, true);
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - beans.size(), beans.size());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.company_notice_view;
    }
}
