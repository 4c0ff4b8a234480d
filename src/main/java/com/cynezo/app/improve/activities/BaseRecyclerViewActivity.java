/*
 * Drives a pull-to-refresh list screen. initWidget wires the refresh layout, the subclass's
 * adapter and its layout manager. initData builds one shared HTTP handler and starts the first
 * refresh; it uses the refresh layout from initWidget, so it must run after it. Each refresh or
 * load-more sets the adapter's footer state and calls requestData. The handler's answer goes to
 * onLoadingSuccess or onLoadingFailure and then to onLoadingFinish. Clicks arrive as adapter
 * positions and are mapped back to items before onItemClick(T, int).
 */
package com.cynezo.app.improve.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.widget.TitleView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * Pull-to-refresh recycler list screen. Subclasses send their request with mHandler in
 * requestData and read the answer in onLoadingSuccess; mIsRefresh tells a refresh from a
 * load-more.
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseBackActivity implements
        RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {

    protected TitleView titleViewShow;
    protected TextView tv_base_recycle_activity_bt;
    protected RecyclerView mRecyclerView;
    protected RecyclerRefreshLayout mRefreshLayout;
    protected BaseRecyclerAdapter<T> mAdapter;
    /**
     * Built in initData and reused for every request, so requestData must not run before initData;
     * the first request comes from the runnable posted there, after the handler exists.
     */
    protected TextHttpResponseHandler mHandler;
    protected boolean mIsRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_recycler_improve;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleViewShow = (TitleView) findViewById(R.id.base_recycler_title);
        tv_base_recycle_activity_bt = (TextView) findViewById(R.id.tv_base_recycle_activity_bt);
        mRecyclerView = (RecyclerView) findViewById(R.id.base_recycler_view);
        mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.base_recycler_refresh);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mAdapter = getRecyclerAdapter();
        // No update is asked for because the adapter is not attached yet; the footer simply starts
        // hidden.
        mAdapter.setState(BaseRecyclerAdapter.STATE_HIDE, false);
        // The layout manager is set before the adapter so that the adapter's
        // onAttachedToRecyclerView already sees it and, for a grid, gives header and footer rows
        // the full width.
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        setTitleData();
    }

    protected void setTitleData() {
    }

    @Override
    protected void initData() {
        super.initData();
        mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onLoadingFailure();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                onLoadingSuccess(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onLoadingFinish();
            }
        };
        // Posted so the spinner and the first refresh start on the UI thread after the setup code
        // has returned, not in the middle of initData.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // getItem subtracts the header row and gives null for positions outside the data, such as
        // the header or footer, so those clicks are dropped.
        T item = mAdapter.getItem(position);
        if (item != null) {
            onItemClick(item, position);
        }
    }

    protected void onItemClick(T item, int position) {
    }

    @Override
    public void onRefreshing() {
        mIsRefresh = true;
        mAdapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // While the pull-down spinner is still showing, the footer stays hidden so that two
        // loading indicators never show together.
        mAdapter.setState(mRefreshLayout.isRefreshing() ? BaseRecyclerAdapter.STATE_HIDE
                : BaseRecyclerAdapter.STATE_LOADING, true);
        requestData();
    }

    protected void requestData() {
    }

    /**
     * The user started dragging the list; subclasses react to it.
     */
    protected void onWorkScroll() {
    }

    protected void onLoadingSuccess(String result) {
    }

    protected void onLoadingFailure() {
        if (mAdapter.getItems().size() == 0) {
            mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
        } else {
            mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
        }
    }

    protected void onLoadingFinish() {
        // Runs after success or failure through the handler's onFinish, so mIsRefresh is false
        // again before the next load-more.
        mRefreshLayout.onComplete();
        mIsRefresh = false;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected abstract Type getType();

    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();
}
