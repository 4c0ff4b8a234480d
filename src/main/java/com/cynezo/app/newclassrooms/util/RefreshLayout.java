/*
 * Wraps a ListView child in swipe-to-refresh and adds loading more rows at the bottom. After
 * layout it finds the first ListView child and becomes that list's scroll listener. When a scroll
 * comes to rest with the last adapter position visible, and no load or refresh is running, it sets
 * isLoading, adds the footer and calls onLoad. The caller ends the load with setLoading(false),
 * which removes the footer. Until then canLoad stays false, so no second load starts.
 */
package com.cynezo.app.newclassrooms.util;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-down refresh around a ListView that also loads more: when the list is scrolled to its last
 * row, it shows a "loading" footer and calls OnLoadListener.onLoad until setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private View mListViewFooter;
    /**
     * Guards canLoad so that one stop at the bottom starts just one onLoad, until the caller
     * clears it with setLoading(false).
     */
    private boolean isLoading = false;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once and reused, because removeFooterView has to be given the same view instance
        // that addFooterView added.
        mListViewFooter = createFooter(context);
    }

    /**
     * The "loading" footer: a small spinner beside the text.
     */
    protected View createFooter(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        // Converts dp to pixels: at density 2, 10 dp becomes 20 px of padding and 20 dp becomes a
        // 40 px spinner.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        footer.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        text.setText("正在加载...");
        footer.addView(text);
        return footer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are only in place once layout runs, so the list is looked up here and not in
        // the constructor; after it is found, later layouts skip the search.
        if (mListView == null) {
            getListView();
        }
    }

    private void getListView() {
        // Takes only the first ListView child. If there is none, mListView stays null and loading
        // more never triggers.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                mListView = (ListView) child;
                mListView.setOnScrollListener(this);
                return;
            }
        }
    }

    protected boolean canLoad() {
        // Loading is allowed only when the list has rows and its last visible position is the
        // adapter's last index, and no load or refresh is running. With 20 adapter positions, the
        // last visible position must be 19.
        return mListView != null && mListView.getAdapter() != null && mListView.getCount() > 0
                && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1
                && !isLoading && !isRefreshing();
    }

    protected void loadData() {
        if (mOnLoadListener != null) {
            // The flag is set before onLoad so that a listener which finishes at once and calls
            // setLoading(false) leaves the state false rather than stuck true.
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    public void setLoading(boolean loading) {
        // May be called before the first layout. The flag is still recorded when no list is found,
        // but then no footer is added.
        if (mListView == null) {
            getListView();
        }
        isLoading = loading;
        if (mListView == null) {
            return;
        }
        if (isLoading) {
            // Adds the footer only when it is not already attached, so repeated setLoading(true)
            // calls do not stack footers. Passing false makes the footer row unselectable.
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
        // Checks only when scrolling stops, not on every scroll frame, so a fling past the end
        // triggers one check.
        if (scrollState == SCROLL_STATE_IDLE && canLoad()) {
            loadData();
        }
    }

    /**
     * Left empty; the interface requires it and the bottom check is done in onScrollStateChanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
