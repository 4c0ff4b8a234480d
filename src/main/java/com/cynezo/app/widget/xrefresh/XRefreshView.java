/*
 * Wraps one scrolling content view under an optional header whose height grows as the user drags
 * down, and turns drags into refresh or load-more requests. onInterceptTouchEvent takes the
 * gesture from the child once the finger passes the touch slop, either at the top for a pull down
 * or at the end for a pull up. onTouchEvent then resizes the header by half the finger movement
 * and, on ACTION_UP, starts a refresh or a page load. mIsRefreshing and mIsLoadingMore block new
 * gestures until stopRefresh, stopLoadMore or setLoadComplete clear them.
 */
package com.cynezo.app.widget.xrefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container around one scrolling child. Pulling down past the header's height
 * and releasing refreshes (listener.onRefresh(true)); pulling up at the end of the content loads
 * more (listener.onLoadMore(false)). The header is a custom view given by setCustomHeaderView;
 * if it implements HeaderCallBack it is told the state (normal, ready, refreshing, finish).
 */
public class XRefreshView extends LinearLayout {

    /**
     * Height a pull must reach to count as ready; it is converted with the display density, so 60
     * dp at density 3 is 180 px.
     */
    private static final int HEADER_HEIGHT_DP = 60;

    private View mHeaderView;
    private int mHeaderHeight;
    /**
     * System touch slop in px; drags shorter than this in either direction are left to the child.
     */
    private int mTouchSlop;
    /**
     * Y of the last ACTION_DOWN; the pull-up release distance is measured from it.
     */
    private float mDownY;
    /**
     * Y up to which finger movement has been applied to the header; it advances only in whole
     * steps.
     */
    private float mLastY;
    private boolean mIsPullingDown;
    private boolean mIsPullingUp;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoLoadMore = true;
    private boolean mMoveForHorizontal = false;
    private boolean mReleaseToLoadMore = false;
    private boolean mRecyclerViewPullUp = false;
    private boolean mPullUpWhenLoadCompleted = false;
    private boolean mIsRefreshing = false;
    private boolean mIsLoadingMore = false;
    private boolean mLoadComplete = false;
    /**
     * Milliseconds the finished header stays visible before it closes; with 0 the close is still
     * posted, not run at once.
     */
    private int mPinnedTime = 0;
    private XRefreshViewListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the first child that is not the header, or null when there is none.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    public void setCustomHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        // The header starts at height 0, so it stays hidden until a pull or startRefresh gives it
        // a height.
        addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setHeaderState(STATE_NORMAL);
    }

    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void enableReleaseToLoadMore(boolean enable) {
        mReleaseToLoadMore = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        mRecyclerViewPullUp = enable;
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
        mPullUpWhenLoadCompleted = enable;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    /**
     * Shows the header at full height in the refreshing state.
     */
    public void startRefresh() {
        // This does not call the listener; only a released pull down calls onRefresh.
        mIsRefreshing = true;
        setHeaderHeight(mHeaderHeight);
        setHeaderState(STATE_REFRESHING);
    }

    /**
     * Ends a refresh: the header shows "finished" for the pinned time, then closes.
     */
    public void stopRefresh() {
        if (mHeaderView == null) {
            mIsRefreshing = false;
            return;
        }
        setHeaderState(STATE_FINISH);
        // Runs on the main looper after mPinnedTime ms; until then mIsRefreshing stays true and
        // new pulls are refused.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsRefreshing = false;
                setHeaderHeight(0);
                setHeaderState(STATE_NORMAL);
            }
        }, mPinnedTime);
    }

    /**
     * Ends a page load.
     */
    public void stopLoadMore(boolean hideFooter) {
        mIsLoadingMore = false;
        mLoadComplete = false;
        // The state goes to every XRefreshViewFooter among the content's direct children; content
        // that is not a ViewGroup gets none.
        updateFooter(hideFooter ? XRefreshViewFooter.STATE_HIDE : XRefreshViewFooter.STATE_NORMAL);
    }

    /**
     * Marks that there is nothing more to load (or clears the mark).
     */
    public void setLoadComplete(boolean complete) {
        mIsLoadingMore = false;
        // While complete is true, canPullUp refuses pull ups unless
        // enablePullUpWhenLoadCompleted(true) was set.
        mLoadComplete = complete;
        updateFooter(complete ? XRefreshViewFooter.STATE_COMPLETE : XRefreshViewFooter.STATE_NORMAL);
    }

    private void updateFooter(int state) {
        View content = getContentView();
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof XRefreshViewFooter) {
                    ((XRefreshViewFooter) group.getChildAt(i)).setState(state);
                }
            }
        }
    }

    private void setHeaderHeight(int height) {
        if (mHeaderView == null) return;
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Clamped at 0, because dragging back up gives negative steps.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private int getHeaderVisibleHeight() {
        // Reads the layout height last set, not the measured height.
        return mHeaderView == null ? 0 : mHeaderView.getLayoutParams().height;
    }

    private void setHeaderState(int state) {
        // A header that does not implement HeaderCallBack is only resized; unknown state values
        // fall through to onStateNormal.
        if (mHeaderView instanceof HeaderCallBack) {
            HeaderCallBack callBack = (HeaderCallBack) mHeaderView;
            switch (state) {
                case STATE_READY:
                    callBack.onStateReady();
                    break;
                case STATE_REFRESHING:
                    callBack.onStateRefreshing();
                    break;
                case STATE_FINISH:
                    callBack.onStateFinish();
                    break;
                default:
                    callBack.onStateNormal();
                    break;
            }
        }
    }

    private boolean canChildScrollUp() {
        View content = getContentView();
        // canScrollVertically(-1) is true while the content can still scroll toward its top, so a
        // pull down starts only at the top.
        return content != null && content.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View content = getContentView();
        return content != null && content.canScrollVertically(1);
    }

    /**
     * A pull up needs load enabled, no refresh or load running, no completed mark unless allowed,
     * opt-in for RecyclerView content, and content already at its end.
     */
    private boolean canPullUp() {
        if (!mPullLoadEnable || mIsLoadingMore || mIsRefreshing) return false;
        if (mLoadComplete && !mPullUpWhenLoadCompleted) return false;
        View content = getContentView();
        if (content instanceof RecyclerView && !mRecyclerViewPullUp) return false;
        return !canChildScrollDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mIsPullingDown = false;
                mIsPullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // dy is measured from the down point, so a slow drag is taken once its total
                // passes the slop; with slop 24, the gesture is taken at 25 px. Returning true
                // sends the rest of the gesture to onTouchEvent.
                if (dy > mTouchSlop && mPullRefreshEnable && !mIsRefreshing && mHeaderView != null && !canChildScrollUp()) {
                    mIsPullingDown = true;
                    mLastY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && canPullUp()) {
                    mIsPullingUp = true;
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                // Consuming ACTION_DOWN makes this view receive the following moves when no child
                // takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getY() - mLastY;
                // The header follows half the finger movement. For example, a 7 px move gives a
                // step of 3 and advances mLastY by 6, carrying the remaining 1 px into the next
                // move.
                int step = (int) (delta / 2);
                mLastY += step * 2;
                if (mIsPullingDown) {
                    setHeaderHeight(getHeaderVisibleHeight() + step);
                    // The state is ready once the header reaches full height and goes back to
                    // normal when dragged below it.
                    setHeaderState(getHeaderVisibleHeight() >= mHeaderHeight ? STATE_READY : STATE_NORMAL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsPullingDown) {
                    mIsPullingDown = false;
                    // ACTION_CANCEL, or a release short of full height, closes the header without
                    // refreshing.
                    if (getHeaderVisibleHeight() >= mHeaderHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                        if (mListener != null) {
                            mListener.onRefresh(true);
                        }
                    } else {
                        setHeaderHeight(0);
                        setHeaderState(STATE_NORMAL);
                    }
                } else if (mIsPullingUp) {
                    mIsPullingUp = false;
                    // A pull up loads only if the finger ends more than the slop above the down
                    // point; pull ups never move the header.
                    if (mDownY - event.getY() > mTouchSlop && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // This stays true until stopLoadMore or setLoadComplete, which keeps
                        // canPullUp false meanwhile.
                        mIsLoadingMore = true;
                        updateFooter(XRefreshViewFooter.STATE_LOADING);
                        if (mListener != null) {
                            mListener.onLoadMore(false);
                        }
                    }
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * State codes given to setHeaderState, which maps them onto the HeaderCallBack methods.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_FINISH = 3;

    /**
     * Implemented by a custom header that wants to show the refresh state.
     */
    public interface HeaderCallBack {
        void onStateNormal();

        void onStateReady();

        void onStateRefreshing();

        void onStateFinish();
    }

    public interface XRefreshViewListener {
        /**
         * Called with true after a pull down released at full header height.
         */
        void onRefresh(boolean isPullDown);

        /**
         * Called with false after a released pull up.
         */
        void onLoadMore(boolean isSilence);
    }

    /**
     * Listener with empty methods, to override only what is needed.
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
