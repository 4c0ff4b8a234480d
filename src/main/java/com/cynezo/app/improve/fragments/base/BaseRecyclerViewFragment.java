/*
 * Builds a pull-to-refresh list: initWidget finds the RecyclerView and the RecyclerRefreshLayout,
 * and initData wires the adapter, layout manager and both listeners, then posts a first refresh. A
 * pull-down (onRefreshing) and reaching the bottom (onLoadMore) both end in requestData, which
 * subclasses override to send their request. mIsRefresh is true from onRefreshing until
 * onComplete, so a response handler can tell a refresh from a load-more. When the answer is
 * handled, the subclass calls onRequestFinish, which stops the spinner and clears the layout's
 * loading flag so the next load can start.
 */
package com.cynezo.app.improve.fragments.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;

/**
 * Pull-to-refresh recycler list. The first refresh starts when the view is built; subclasses send
 * their request in requestData and call onRequestFinish when the answer is handled.
 */
public abstract class BaseRecyclerViewFragment<T> extends BaseFragment implements
        RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {

    protected BaseRecyclerAdapter<T> mAdapter;
    protected RecyclerView mRecyclerView;
    protected RecyclerRefreshLayout mRefreshLayout;
    /**
     * Set true by onRefreshing and false by onComplete; onLoadMore leaves it unchanged.
     */
    protected boolean mIsRefresh;
    protected TextHttpResponseHandler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler_improve;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.base_recycler_view);
        mRefreshLayout = (RecyclerRefreshLayout) root.findViewById(R.id.base_recycler_refresh);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = getRecyclerAdapter();
        // The footer starts hidden; onLoadMore is what switches it to loading.
        mAdapter.setState(BaseRecyclerAdapter.STATE_HIDE, false);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // This is posted to the view's queue, so the spinner is set once the view is attached
        // rather than during initData. setRefreshing(true) does not notify the refresh listener,
        // so onRefreshing is called by hand to send the first request.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefreshing();
            }
        });
    }

    @Override
    public void onRefreshing() {
        mIsRefresh = true;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // While a pull-down refresh is showing, the footer stays hidden so two spinners are not
        // shown at once; otherwise the footer shows loading.
        mAdapter.setState(mRefreshLayout.isRefreshing() ? BaseRecyclerAdapter.STATE_HIDE
                : BaseRecyclerAdapter.STATE_LOADING, true);
        requestData();
    }

    @Override
    public void onItemClick(int position, long itemId) {
    }

    protected void requestData() {
    }

    /**
     * Must be called after every request, or the layout keeps its loading flag and canLoad blocks
     * every later load-more.
     */
    protected void onRequestFinish() {
        onComplete();
    }

    /**
     * Ends both kinds of request in one place: mRefreshLayout.onComplete clears the layout's
     * loading flag and its spinner.
     */
    protected void onComplete() {
        mRefreshLayout.onComplete();
        mIsRefresh = false;
    }

    /**
     * Override to change the arrangement; RecyclerRefreshLayout finds the last visible item for
     * linear, staggered or any other manager.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Called once in initData; the result is kept in mAdapter.
     */
    protected abstract BaseRecyclerAdapter<T> getRecyclerAdapter();

    protected abstract Type getType();
}
