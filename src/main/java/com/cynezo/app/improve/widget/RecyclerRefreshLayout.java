/*
 * Wraps a SwipeRefreshLayout around a RecyclerView and adds load-more at the bottom. The layout is
 * its own OnRefreshListener and passes pulls on to the SuperRefreshLayoutListener; after layout it
 * searches its descendants for the RecyclerView and watches that list's scrolling.
 * dispatchTouchEvent records where the finger started and where it last was, so an idle scroll can
 * be recognised as an upward drag. When the last item is visible and nothing else is loading or
 * refreshing, loadData sets mIsOnLoading and calls onLoadMore. The owner must call onComplete
 * after each request to clear that flag and the spinner.
 */
package com.cynezo.app.improve.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新、上拉加载更多的布局，里面放一个RecyclerView
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecycleView;

    /**
     * Smallest upward drag, in pixels, that isPullUp accepts; the value comes from the platform,
     * so it scales with screen density.
     */
    private int mTouchSlop;

    private SuperRefreshLayoutListener listener;

    /**
     * True from loadData until setOnLoading(false); while it is set, both refresh and further
     * load-more are refused.
     */
    private boolean mIsOnLoading = false;

    private boolean mCanLoadMore = true;

    /**
     * Raw screen Y of the last ACTION_DOWN; reset to 0 when loading ends.
     */
    private int mYDown;

    /**
     * Raw Y of the latest ACTION_MOVE, so mYDown - mLastY is positive when the finger moved up.
     */
    private int mLastY;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // A pull that comes while a load-more is running is refused: the spinner is turned off at
        // once and no refresh request is sent. The same happens when no listener is set.
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The lookup repeats on every layout until a RecyclerView is found, so a list that is
        // added later is still picked up; the scroll listener is added only once.
        if (mRecycleView == null) {
            getRecycleView();
        }
    }

    /**
     * 取得里面的RecyclerView，监听它的滚动
     */
    private void getRecycleView() {
        RecyclerView view = findRecyclerView(this);
        if (view != null) {
            mRecycleView = view;
            // There are two triggers: a downward content scroll (dy > 0) that reaches the end, or
            // scrolling that stops at the bottom after the finger moved up by at least the touch
            // slop.
            mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && canLoad()) {
                        loadData();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isPullUp() && canLoad()) {
                        loadData();
                    }
                }
            });
        }
    }

    /**
     * Searches depth-first and returns the first RecyclerView in child order, checking each child
     * before its descendants; returns null if there is none.
     */
    private RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView inner = findRecyclerView((ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getRawY is relative to the screen, so the values stay comparable while the
                // content moves under the finger.
                mYDown = (int) event.getRawY();
                mLastY = mYDown;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = (int) event.getRawY();
                break;
            default:
                break;
        }
        // Only records coordinates; the event is always passed on unchanged.
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad() {
        // Every condition must hold; for example, isRefreshing() keeps a pull-down refresh and a
        // load-more from running together.
        return listener != null && mCanLoadMore && !mIsOnLoading && !isRefreshing() && isScrollBottom();
    }

    private boolean isPullUp() {
        // For example, down at 900 and last move at 860 with a slop of 24 gives 40 >= 24, which
        // counts as a pull-up.
        return (mYDown - mLastY) >= mTouchSlop;
    }

    private boolean isScrollBottom() {
        if (mRecycleView == null || mRecycleView.getAdapter() == null) {
            return false;
        }
        int count = mRecycleView.getAdapter().getItemCount();
        // For example, 20 items with last visible position 19 gives true; an empty list never
        // counts as the bottom.
        return count > 0 && getLastVisiblePosition() >= count - 1;
    }

    private int getLastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecycleView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one position per span, and the largest of
            // them is the last visible item; an empty array yields -1.
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Any other manager: the position of the last attached child, or -1 when no child is
        // attached.
        if (manager != null && manager.getChildCount() > 0) {
            return manager.getPosition(manager.getChildAt(manager.getChildCount() - 1));
        }
        return -1;
    }

    private void loadData() {
        // The flag is set before the listener is called, so scroll events during onLoadMore do not
        // start a second load.
        setOnLoading(true);
        listener.onLoadMore();
    }

    /**
     * 设置正在加载
     */
    public void setOnLoading(boolean loading) {
        mIsOnLoading = loading;
        // Clearing the touch record makes isPullUp false until a new gesture, so a finished load
        // is not triggered again by the old drag.
        if (!mIsOnLoading) {
            mYDown = 0;
            mLastY = 0;
        }
    }

    /**
     * 刷新或加载完成
     */
    public void onComplete() {
        setOnLoading(false);
        setRefreshing(false);
    }

    /**
     * 设置能否加载更多
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.mCanLoadMore = canLoadMore;
    }

    /**
     * 恢复加载更多
     */
    public void setCanLoadMore() {
        setCanLoadMore(true);
    }

    /**
     * 设置刷新、加载更多的监听
     */
    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }
}
