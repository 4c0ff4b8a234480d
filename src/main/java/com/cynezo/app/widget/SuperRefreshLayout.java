/*
 * Wraps a list in a SwipeRefreshLayout that is its own refresh listener and, once laid out,
 * watches the first AbsListView child for reaching its end. Pull-down and end-of-list loading
 * share state: a pull is refused while a page loads, and no page load starts while a refresh runs.
 * onLoadComplete ends whichever one is running.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull-to-refresh layout around a list view that also asks for the next page when the list is
 * scrolled to its end. Pull-down calls onRefreshing; reaching the end calls onLoadMore once,
 * until onLoadComplete. After setNoMoreData no more pages are asked for until setCanLoadMore.
 */
public class SuperRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private AbsListView mListView;
    private SuperRefreshLayoutListener listener;
    private boolean mIsOnLoading = false;
    private boolean mCanLoadMore = true;

    public SuperRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are known only once inflated, so the list is looked up here and again on each
        // layout until one is found.
        super.onLayout(changed, left, top, right, bottom);
        if (mListView == null) {
            getListView();
        }
    }

    private void getListView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                mListView = (AbsListView) child;
                // Replaces any scroll listener the list already had.
                mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Footer views count in totalItemCount, so a list holding only its footer
                        // never asks for more; e.g. 10 rows plus 1 footer give a total of 11, and
                        // first 5 plus 6 visible reaches it.
                        int footers = view instanceof ListView ? ((ListView) view).getFooterViewsCount() : 0;
                        if (totalItemCount > footers && firstVisibleItem + visibleItemCount >= totalItemCount) {
                            loadData();
                        }
                    }
                });
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull while a page is loading is refused by hiding the spinner at once.
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    private void loadData() {
        // Asks only once per load, never after setNoMoreData, never during a refresh, and only
        // when a listener is set.
        if (!mCanLoadMore || mIsOnLoading || isRefreshing() || listener == null) {
            return;
        }
        mIsOnLoading = true;
        listener.onLoadMore();
    }

    /**
     * Ends both a refresh and a page load.
     */
    public void onLoadComplete() {
        mIsOnLoading = false;
        setRefreshing(false);
    }

    public void setNoMoreData() {
        // Stays set through onLoadComplete; only setCanLoadMore clears it.
        mCanLoadMore = false;
    }

    public void setCanLoadMore() {
        mCanLoadMore = true;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }
}
