package com.cynezo.app.newui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Titled, paged list screen. requestData asks for page mCurrentPage (1 after a refresh) and hands
 * the rows to setListData, which replaces them on page 1 and appends them after.
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseTitleBarActivity implements
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    protected int mCurrentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.base_recycler_view_newui;
    }

    @Override
    protected void initView() {
        setTitle(getCustomTitle());
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.base_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.base_recycler_view);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(getLayoutManager());
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Turns pulling up for the next page on or off.
     */
    protected void setNeedLoadMore(boolean needLoadMore) {
        refreshLayout.setEnableLoadMore(needLoadMore);
    }

    @Override
    protected void initData() {
        mCurrentPage = 1;
        requestData();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Page 1 replaces the rows, later pages append them. A short or empty page ends loading more.
     */
    protected void setListData(List<T> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mCurrentPage == 1) {
            mAdapter.setNewData(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        refreshLayout.setNoMoreData(list == null || list.isEmpty());
    }

    /**
     * A failed request keeps the rows shown, says so and ends the refresh or load-more spinner.
     */
    protected void onLoadFailed() {
        ShowToast("加载失败，请稍后重试");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mCurrentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mCurrentPage++;
        requestData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Shows the empty hint over the list, with its text and picture.
     */
    protected void setEmptyType(String text, int drawableRes) {
        TextView empty = (TextView) findViewById(R.id.base_empty_view);
        empty.setText(text);
        empty.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        empty.setVisibility(View.VISIBLE);
    }

    protected void hideEmpty() {
        findViewById(R.id.base_empty_view).setVisibility(View.GONE);
    }

    protected abstract void requestData();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getRecyclerAdapter();

    protected abstract String getCustomTitle();
}
