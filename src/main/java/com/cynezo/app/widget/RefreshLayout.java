package com.cynezo.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * SwipeRefreshLayout around a ListView that also loads more when the list is scrolled to its end:
 * the OnLoadListener is called once and a "loading" footer shows until setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private TextView mListViewFooter;
    private boolean isLoading = false;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListViewFooter = new TextView(context);
        mListViewFooter.setText("正在加载...");
        mListViewFooter.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        mListViewFooter.setPadding(0, pad, 0, pad);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListView == null) {
            getListView();
        }
    }

    private void getListView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                mListView = (ListView) child;
                mListView.setOnScrollListener(this);
                return;
            }
        }
    }

    private boolean canLoad() {
        return mListView != null && mListView.getAdapter() != null && mListView.getCount() > 0
                && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1
                && !isLoading && !isRefreshing();
    }

    private void loadData() {
        if (mOnLoadListener != null) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * Shows or hides the loading footer.
     */
    public void setLoading(boolean loading) {
        if (mListView == null) {
            getListView();
        }
        isLoading = loading;
        if (mListView == null) {
            return;
        }
        if (isLoading) {
            if (mListView.getFooterViewsCount() == 0 || mListViewFooter.getParent() == null) {
                mListView.addFooterView(mListViewFooter, null, false);
            }
        } else {
            mListView.removeFooterView(mListViewFooter);
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (canLoad()) {
            loadData();
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
