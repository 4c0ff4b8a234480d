/* Stand-in for smartrefresh (com.scwang.smartrefresh.layout): a layout around one scrolling content view; a pull
   down at the top refreshes, a pull up at the bottom (or reaching the bottom of a list) loads more, each
   through its listener, until finishRefresh / finishLoadMore. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTriggerHeight;
    private final int mTouchSlop;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData = false;
    private float mDownY;
    private float mLastY;
    private int mSpinner;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTriggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeIndicator(context);
        mFooter = makeIndicator(context);
    }

    private TextView makeIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        // params from the start: an answer may set its text before the layout takes it in
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(0);
            addView(mHeader);
            addView(mFooter);
            if (mContent instanceof RecyclerView) {
                ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            } else if (mContent instanceof AbsListView) {
                ((AbsListView) mContent).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount >= totalItemCount
                                && !view.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mHeader.setText("刷新完成");
            setState(RefreshState.None);
            // The header snaps back at once in this stub, unlike SmartRefreshLayout, which
            // animates it back.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mFooter.setText(mNoMoreData ? "没有更多数据了" : "加载完成");
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    private void setState(RefreshState state) {
        mState = state;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        mHeader.setText("正在刷新...");
        moveSpinner(mTriggerHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData || mLoadMoreListener == null) {
            return;
        }
        setState(RefreshState.Loading);
        mFooter.setText("正在加载...");
        moveSpinner(-mTriggerHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        scrollTo(0, -spinner);
    }

    private boolean canPullDown() {
        return mContent != null && mState == RefreshState.None && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mContent != null && mState == RefreshState.None && mEnableLoadMore && !mNoMoreData
                && mLoadMoreListener != null && !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int spinner = mSpinner + (int) ((ev.getY() - mLastY) * DRAG_RATE);
                mLastY = ev.getY();
                if (spinner > 0 && canPullDown()) {
                    mHeader.setText(spinner >= mTriggerHeight ? "释放立即刷新" : "下拉可以刷新");
                    moveSpinner(spinner);
                } else if (spinner < 0 && canPullUp()) {
                    mFooter.setText(-spinner >= mTriggerHeight ? "释放立即加载" : "上拉加载更多");
                    moveSpinner(spinner);
                } else {
                    moveSpinner(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSpinner >= mTriggerHeight && mState == RefreshState.None) {
                    startRefresh();
                } else if (-mSpinner >= mTriggerHeight && mState == RefreshState.None) {
                    startLoadMore();
                } else if (mState == RefreshState.None) {
                    moveSpinner(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = mContent.getMeasuredHeight();
            }
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = mContent.getMeasuredWidth();
            }
        }
        int indicatorWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(mTriggerHeight, MeasureSpec.EXACTLY);
        mHeader.measure(indicatorWidth, indicatorHeight);
        mFooter.measure(indicatorWidth, indicatorHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
        }
        mHeader.layout(0, -mTriggerHeight, width, 0);
        mFooter.layout(0, height, width, height + mTriggerHeight);
    }
}
